/*
 * Transition listener for the music screen that acts only when a transition ends. At that point it
 * hides the groupPlaying layout from the activity's binding, and its start, pause, resume and
 * cancel callbacks are empty.
 */
package app.listeners;

import android.transition.Transition;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import k3.f_2;
import app.extension.ViewUtils;

public final class MusicTransitionListener implements Transition.TransitionListener {
    public final MusicActivity activity;

    @Override
    public final void onTransitionCancel(Transition transition) {
    }

    @Override
    public final void onTransitionPause(Transition transition) {
    }

    @Override
    public final void onTransitionResume(Transition transition) {
    }

    @Override
    public final void onTransitionStart(Transition transition) {
    }

    public MusicTransitionListener(MusicActivity musicActivity) {
        this.activity = musicActivity;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        ConstraintLayout constraintLayout = MusicActivity.getBinding(this.activity).groupPlaying;
        f_2.g(constraintLayout, "binding.groupPlaying");
        // This listener hides the layout only here, after the transition has run, so it stays
        // visible while the transition plays.
        ViewUtils.hide(constraintLayout);
    }
}
