package app.listeners;

import app.extension.ViewUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;

/** Shows the chosen effect animation in the Lottie preview, or clears it when there is none. */
public final class AnimationLoadTask implements Runnable {
    public final AnimItem anim;
    public final LottieAnimationView view;
    public final EffectVideoActivity activity;

    public AnimationLoadTask(AnimItem anim, LottieAnimationView view, EffectVideoActivity activity) {
        this.anim = anim;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public final void run() {
        AnimItem anim = this.anim;
        LottieAnimationView view = this.view;
        EffectVideoActivity activity = this.activity;
        EffectVideoActivity.Launcher launcher = EffectVideoActivity.launcher;
        // A null item clears the preview: listeners are removed, the animation is cleared and
        // loading is hidden.
        if (anim == null) {
            view.G.A.removeAllListeners();
            view.clearAnimation();
            ViewUtils.hideLoading(view);
            return;
        }
        ViewUtils.startLoading(view);
        // Asset effects live under the "effect" folder, so a name such as snow.json loads
        // effect/snow.json, with images from the same folder.
        if (anim.isAssets()) {
            view.setImageAssetsFolder("effect");
            view.setAnimation("effect/" + anim.getName());
            // Started only while the playback timer runs, so a paused preview stays paused.
            if (activity.getPlaybackTimer().isRunning()) {
                view.g();
            }
        } else {
            // Non-asset effects are read from the item's own stream, with its name passed
            // alongside.
            com.airbnb.lottie.q_2.c(anim.openEffectStream(), anim.getName()).b(new com.airbnb.lottie.j_2(view, activity, 1));
        }
        // Runs on both branches right after the load has been started.
        ViewUtils.finishLoading(view);
    }
}
