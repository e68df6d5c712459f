/*
 * Player event listener bound to one EffectVideoActivity. Every callback has an empty body except
 * P, which receives the play-when-ready flag and the playback state. On state 4 it rewinds both
 * timers, marks the activity as not playing, and resets the seek bar and time label to zero, so
 * the preview controls match a player back at the start. Every other state is only logged.
 */
package app.listeners;

import android.util.Log;

import app.binding.EffectVideoBinding;
import app.util.TimeFormatter;
import com.google.android.exoplayer2.metadata.Metadata;
import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;

import java.util.List;

/** Player listener that rewinds the preview and its controls when playback ends. */
public final class EffectPlayerListener implements a5.x1_2.c_2 {
    /**
     * Activity whose timers and binding are reset; it is held for the listener's lifetime.
     */
    public final EffectVideoActivity activity;

    public EffectPlayerListener(EffectVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void A(a5.t1_2 t1_2) {
    }

    @Override
    public final void B(k6.c_2 c_2) {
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
    public final void O(a5.t1_2 t1_2) {
    }

    @Override
    public final void Q(a5.x1_2.d_2 d_2, a5.x1_2.d_2 d_22, int i) {
    }

    @Override
    public final void R(int i) {
    }

    @Override
    public final void U(a5.p_2 p_2) {
    }

    @Override
    public final void V(a5.g1_2 g1_2, int i) {
    }

    @Override
    public final void W(int i) {
    }

    @Override
    public final void X(boolean z) {
    }

    @Override
    public final void Y(a5.l2_2 l2_2) {
    }

    @Override
    public final void Z(a5.x1_2.a_2 a_2) {
    }

    @Override
    public final void b0(float f) {
    }

    @Override
    public final void c(y6.q_2 q_2) {
    }

    @Override
    public final void g0(a5.h1_2 h1_2) {
    }

    @Override
    public final void h0(int i) {
    }

    @Override
    public final void k0(a5.x1_2.b_2 b_2) {
    }

    @Override
    public final void p() {
    }

    @Override
    public final void p0(boolean z) {
    }

    @Override
    public final void r0(int i, int i2) {
    }

    @Override
    public final void t() {
    }

    @Override
    public final void u0(a5.w1_2 w1_2) {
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

    @Override
    public final void y(List list) {
    }

    @Override
    public final void P(boolean playWhenReady, int playbackState) {
        // Every state change is logged, including those that cause no reset.
        Log.e("playerdev", "onPlayerStateChanged videoPlayer: " + playbackState);
        if (playbackState != 4) {
            return;
        }
        EffectVideoActivity effectVideoActivity = this.activity;
        EffectVideoActivity.Launcher launcher = EffectVideoActivity.launcher;
        EffectVideoBinding binding = (EffectVideoBinding) effectVideoActivity.binding;
        // When the binding is null the whole reset is skipped, the timers included, not just the
        // view updates.
        if (binding != null) {
            // Both timers go back to zero before the play state is cleared, so both restart from
            // the beginning.
            effectVideoActivity.getPlaybackTimer().setPosition(0L);
            effectVideoActivity.getProgressTimer().setPosition(0L);
            effectVideoActivity.updatePlayState(false);
            // Progress 0 and a formatted time of 0 keep the bar and the label matching the rewound
            // timers.
            binding.seekBar.setProgress(0);
            binding.timeText.setText(TimeFormatter.format(0L));
        }
    }

    @Override
    public final void i0(boolean z, int i) {
    }
}
