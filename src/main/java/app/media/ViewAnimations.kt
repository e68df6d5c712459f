package app.media

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Kotlin form of [TranslateAnimations.animateTranslationY]: slides the panel up into place. */
fun FrameLayout.animateTranslationY(fromY: Float = height.toFloat(), duration: Long = 200L, callback: (() -> Unit)? = null) =
    TranslateAnimations.INSTANCE.translateIn(this, fromY, duration, callback)

/** Slides the view down by [distance] pixels from its place. */
fun View.slideDown(distance: Float) {
    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0f, distance).setDuration(200L).start()
}

/** Collects the flow in [owner]'s scope while it is started. */
fun <T> Flow<T>.launchAndCollectIn(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { action(it) }
        }
    }
}

fun <T> Flow<T>.collect(owner: LifecycleOwner, action: suspend (T) -> Unit) = launchAndCollectIn(owner, action)
