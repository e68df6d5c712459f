package app.player;

import a5.g1_2;
import a5.h1_2;
import a5.l2_2;
import a5.p_2;
import a5.t1_2;
import a5.w1_2;
import a5.x1_2;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import y6.q_2;

// Player listener that ignores every event
public final class VideoEditNoOpListener implements x1_2.c_2 {
    /**
     * Every method in this class is empty, so attaching it changes nothing. To react to an event,
     * fill in that method.
     */
    @Override
    public final void A(t1_2 mediaMetadata) {
    }

    @Override
    public final void B(k6.c_2 cues) {
    }

    @Override
    public final void C() {
    }

    @Override
    public final void I(Metadata metadata) {
    }

    @Override
    public final void N(int i) {
    }

    @Override
    public final void O(t1_2 mediaMetadata) {
    }

    @Override
    public final void P(boolean z, int i) {
    }

    /**
     * Position changes, with old and new positions, are dropped like every other event.
     */
    @Override
    public final void Q(x1_2.d_2 oldPosition, x1_2.d_2 newPosition, int i) {
    }

    @Override
    public final void R(int i) {
    }

    @Override
    public final void U(p_2 info) {
    }

    @Override
    public final void V(g1_2 mediaItem, int i) {
    }

    @Override
    public final void W(int i) {
    }

    @Override
    public final void X(boolean z) {
    }

    @Override
    public final void Y(l2_2 state) {
    }

    @Override
    public final void Z(x1_2.a_2 commands) {
    }

    @Override
    public final void b0(float f) {
    }

    @Override
    public final void c(q_2 size) {
    }

    @Override
    public final void g0(h1_2 tracks) {
    }

    @Override
    public final void h0(int i) {
    }

    @Override
    public final void i0(boolean z, int i) {
    }

    @Override
    public final void k0(x1_2.b_2 events) {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void p0(boolean z) {
    }

    /**
     * Size changes arrive as width and height and are ignored.
     */
    @Override
    public final void r0(int width, int height) {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void u0(w1_2 parameters) {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void w(boolean z) {
    }

    @Override
    public final void w0(int i, boolean z) {
    }

    @Override
    public final void x0(boolean z) {
    }

    /**
     * Same bodies as VideoPlayerNoOpListener and HolderNoOpListener. An edit to one is not carried
     * to the others.
     */
    @Override
    public final void y(List list) {
    }
}
