package com.dorvetor.videoslideshow.videomaker.activity

import android.util.Log
import android.view.View
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.dorvetor.videoslideshow.videomaker.model.AnimItem
import extensions.recycle
import extensions.refresh
import extensions.show
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EditVideoActivity {

    private suspend fun observeStickerVisibility(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Int>,
    ) {
        // Collection restarts each time the owner reaches this state and is cancelled when it
        // falls below it, so a fresh collector is built per restart.
        owner.repeatOnLifecycle(state) {
            flow.collect(StickerVisibilityCollector(this, this@EditVideoActivity))
        }
    }

    private suspend fun observePlaybackFlag(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<Boolean>,
    ) {
        owner.repeatOnLifecycle(state) {
            flow.collect(PlaybackFlagCollector(this, this@EditVideoActivity))
        }
    }

    private suspend fun observeAnimationItem(
        owner: LifecycleOwner,
        state: Lifecycle.State,
        flow: Flow<AnimItem?>,
    ) {
        owner.repeatOnLifecycle(state) {
            flow.collect(AnimationItemCollector(this, this@EditVideoActivity))
        }
    }

    class StickerVisibilityCollector(
        private val scope: CoroutineScope,
        private val activity: EditVideoActivity
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            val viewModel = activity.viewModel
            val activeStickers = viewModel.stickerList.filter {
                val playPosition = viewModel.playPosition
                // Both bounds are inclusive, so a sticker is shown at exactly its start and end
                // times.
                it.startTime <= playPosition && playPosition <= it.endTime
            }

            // Only stickers whose time range covers the current position stay visible
            for (item in activity.getBinding().stickerContainer.children) {
                // Children are matched to stickers by view id; any child with no matching sticker
                // is hidden, and an empty sticker list hides every child.
                item.visibility = if (activeStickers.any { it.id == item.id }) View.VISIBLE else View.GONE
            }
        }
    }

    class PlaybackFlagCollector(
        private val scope: CoroutineScope,
        private val activity: EditVideoActivity
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            // A true flag disables the controller; a null renderer or controller makes this a
            // no-op.
            activity.getBinding().slideSurfaceView.renderer?.controller?.enabled = !value
        }
    }

    class AnimationItemCollector(
        private val scope: CoroutineScope,
        private val activity: EditVideoActivity
    ) : FlowCollector<AnimItem?> {
        override suspend fun emit(value: AnimItem?): Unit = with(activity) {
            Log.e("HNV123", "observer: ${value}")
            val lottieAnimationView = getBinding().animationView

            // Posting defers the view changes to the view's message queue, after emit has
            // returned.
            lottieAnimationView.post AnimationUpdateRunnable@{
                // A null item tears down the current animation.
                if (value == null) {
                    lottieAnimationView.removeAllAnimatorListeners()
                    lottieAnimationView.clearAnimation()
                    lottieAnimationView.recycle()
                } else {
                    lottieAnimationView.show()

                    // Runs when the stream-loaded composition is ready; playback only resumes if
                    // the view model is still playing then.
                    val listener = LottieListener<LottieComposition> { composition ->
                        lottieAnimationView.setComposition(composition)
                        if (viewModel.isPlaying.get()) {
                            syncVideoFrame()
                            lottieAnimationView.g()
                        }
                    }
                    if (value.isAssets()) {
                        // Bundled effects are loaded from the "effect" assets folder
                        lottieAnimationView.imageAssetsFolder = "effect"
                        lottieAnimationView.setAnimation("effect/${value.name}")
                        if (viewModel.isPlaying.get()) {
                            syncVideoFrame()
                            lottieAnimationView.g()
                        }
                    } else {
                        LottieCompositionFactory.c(
                            value.openEffectStream(),
                            value.name
                        ).b(listener)
                    }

                    // For stream-loaded effects the composition may not be set yet at this point.
                    lottieAnimationView.refresh()
                }
            }
        }
    }
}
