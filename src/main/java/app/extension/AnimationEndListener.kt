package app.extension

import android.view.View
import android.view.animation.Animation

/**
 * View animation listener: when the animation ends the view is gone and onEnd gets true.
 */
class AnimationEndListener(
    private val view: View,
    private val onEnd: (Boolean) -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        view.visibility = View.GONE
        onEnd(true)
    }
}
