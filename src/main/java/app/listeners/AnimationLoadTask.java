/*
 * Runs as a task that updates the effect preview from the item, view and activity captured at
 * construction. A null item removes listeners, clears the animation and hides the view. Otherwise
 * the view is shown and the animation is loaded in one of two ways: from the bundled effect assets
 * by name, or from a JSON stream the item opens, which Lottie parses before handing back a
 * composition. In both paths playback starts only if the activity's video player is playing at
 * that moment, so the preview follows the video's play state.
 */
package app.listeners;

import app.extension.ViewUtils;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;
import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;
import com.dorvetor.videoslideshow.videomaker.model.AnimItem;

/** Shows the chosen effect animation in the Lottie preview, or clears it when there is none. */
public final class AnimationLoadTask implements Runnable {
    /**
     * Effect to show; null means no effect is selected and the preview is cleared.
     */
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
        EffectVideoActivity.Companion launcher = EffectVideoActivity.Companion;
        if (anim == null) {
            view.removeAllAnimatorListeners();
            view.clearAnimation();
            ViewUtils.hide(view);
            return;
        }
        ViewUtils.show(view);
        // Asset effects are loaded from the effect folder using the item name as the file name, so
        // the name must carry whatever extension the asset file has.
        if (anim.isAssets()) {
            // Image assets referenced by the animation are resolved against the same effect
            // folder.
            view.setImageAssetsFolder("effect");
            view.setAnimation("effect/" + anim.getName());
            if (activity.getVideoPlayer().isPlaying()) {
                view.playAnimation();
            }
        } else {
            LottieCompositionFactory.fromJsonInputStream(anim.openEffectStream(), anim.getName()).addListener(new LottieListener<LottieComposition>() {
                @Override
                public void onResult(LottieComposition composition) {
                    // Set when the stream is read; it plays only if the timer runs by then.
                    view.setComposition(composition);
                    if (activity.getVideoPlayer().isPlaying()) {
                        view.playAnimation();
                    }
                }
            });
        }
        // Invalidation runs right after the load starts; a streamed composition may still arrive
        // later and set itself on the view.
        view.invalidate();
    }
}
