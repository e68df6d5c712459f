/*
 * Animator listener that makes the target view visible when the animation starts and runs an
 * optional action when it finishes; cancel and repeat do nothing.
 */
package app.media;

import android.animation.Animator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnimatorEndListener implements Animator.AnimatorListener {
    /**
     * May be null, in which case onAnimationEnd does nothing.
     */
    public final Function0<Unit> endAction;
    public final View view;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animation) {
        this.view.setVisibility(View.VISIBLE);
    }

    public AnimatorEndListener(View view, Function0<Unit> function0) {
        this.view = view;
        this.endAction = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        Function0<Unit> function0 = this.endAction;
        if (function0 != null) {
            function0.invoke();
        }
    }
}
