/*
 * Listener type held by ExoPlayerVideo that ignores every event it might receive: each method has
 * an empty body. onPlayerStateChanged is the only member marked @Override, so the compiler checks
 * that one against Player.Listener. The others are plain methods whose correspondence to listener
 * callbacks it does not check.
 */
package app.player;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import com.google.android.exoplayer2.video.VideoSize;

// Player listener that ignores every event
public final class VideoPlayerNoOpListener implements Player.Listener {
    /**
     * Returns without touching the PlaybackException it receives.
     */
    public final void A(PlaybackException mediaMetadata) {
    }

    public final void B(com.google.android.exoplayer2.text.CueGroup cues) {
    }

    public final void C() {
    }

    public final void I(Metadata metadata) {
    }

    public final void N(int i) {
    }

    public final void O(PlaybackException mediaMetadata) {
    }

    /**
     * Ignoring the boolean and the state int means no playback-state change reaches any code
     * through this listener.
     */
    @Override
    public final void onPlayerStateChanged(boolean z, int i) {
    }

    public final void Q(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
    }

    public final void R(int i) {
    }

    public final void U(DeviceInfo info) {
    }

    /**
     * The MediaItem and the int both go unread.
     */
    public final void V(MediaItem mediaItem, int i) {
    }

    public final void W(int i) {
    }

    public final void X(boolean z) {
    }

    public final void Y(Tracks state) {
    }

    public final void Z(Player.Commands commands) {
    }

    public final void b0(float f) {
    }

    /**
     * The VideoSize argument is dropped, so no size change is recorded here.
     */
    public final void c(VideoSize size) {
    }

    public final void g0(MediaMetadata tracks) {
    }

    public final void h0(int i) {
    }

    public final void i0(boolean z, int i) {
    }

    public final void k0(Player.Events events) {
    }

    public final void p() {
    }

    public final void p0(boolean z) {
    }

    public final void r0(int width, int height) {
    }

    public final void t() {
    }

    public final void u0(PlaybackParameters parameters) {
    }

    public final void v() {
    }

    public final void w(boolean z) {
    }

    public final void w0(int i, boolean z) {
    }

    public final void x0(boolean z) {
    }

    /**
     * The raw List is not read, so its element type never matters.
     */
    public final void y(List list) {
    }
}
