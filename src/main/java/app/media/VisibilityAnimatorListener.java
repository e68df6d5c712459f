/*
 * Animator listener that shows the view when an animation starts. When it ends, the listener runs
 * the optional action first and then sets the view GONE, so the action still sees the view
 * visible.
 */
package app.media;

import android.animation.Animator;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityAnimatorListener implements Animator.AnimatorListener {
    public final View view;
    /**
     * When null, nothing runs before the view is hidden.
     */
    public final Function0<Unit> endAction;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animation) {
    }

    public VisibilityAnimatorListener(View view, Function0<Unit> function0) {
        this.view = view;
        this.endAction = function0;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Function0<Unit> function0 = this.endAction;
        if (function0 != null) {
            function0.invoke();
        }
        // onAnimationEnd also follows a cancel, so a cancelled animation hides the view too.
        this.view.setVisibility(View.GONE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.view.setVisibility(View.VISIBLE);
    }
}
