/*
 * Slides a view vertically from a start offset to a resting translation of 0 with an
 * ObjectAnimator. AnimatorEndListener shows the view when the animation starts and runs an
 * optional action at the end. animateTranslationY resolves default arguments from a bit mask
 * before delegating to the shared instance.
 */
package app.media;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TranslateAnimations {
    public static final TranslateAnimations INSTANCE = new TranslateAnimations();
    public static final TranslateAnimations SUPPLIER = new TranslateAnimations();

    public void translateIn(View view, float startY, long duration, Function0<Unit> endAction) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, startY, 0.0f);
        animator.setDuration(duration);
        animator.addListener(new AnimatorEndListener(view, endAction));
        animator.start();
    }

    // Bits 1, 2 and 4 of defaultsMask replace the start offset, the duration and the end action by defaults.
    public static void animateTranslationY(FrameLayout view, float fromY, long duration, Function0<Unit> action, int defaultsMask) {
        // E.g. mask 3 slides in from the view's full height over 200 ms and keeps the given
        // action; mask 0 uses every passed value.
        INSTANCE.translateIn(view,
                (defaultsMask & 1) != 0 ? view.getHeight() : fromY,
                (defaultsMask & 2) != 0 ? 200L : duration,
                (defaultsMask & 4) != 0 ? null : action);
    }

    /**
     * Shifts 0 to 4 up by one, to 1 to 5; any other value gives 0.
     */
    public static int sortMaRating(int maRating) {
        switch (maRating) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            default:
                return 0;
        }
    }
}
