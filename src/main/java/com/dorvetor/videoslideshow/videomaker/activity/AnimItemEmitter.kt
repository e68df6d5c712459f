/*
 * Handles each chosen AnimItem, which may be null, by clearing the activity's repeat count and
 * queuing an AnimationLoadTask for the animation view.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import binding.ActivityEffectVideoBinding
import app.listeners.AnimationLoadTask
import com.dorvetor.videoslideshow.videomaker.model.AnimItem
import kotlinx.coroutines.flow.FlowCollector

class AnimItemEmitter(private val activity: EffectVideoActivity) : FlowCollector<AnimItem?> {
    override suspend fun emit(value: AnimItem?) {
        // This is reset to zero on every new item, while LottieProgressEmitter stores the emitted
        // count instead.
        activity.repeatValue = 0
        val effectVideoBinding = activity.binding as ActivityEffectVideoBinding
        // The task is posted to the view, so it runs after this emit returns, not inside it.
        effectVideoBinding.animEffect.post(
            AnimationLoadTask(
                value,
                effectVideoBinding.animEffect,
                activity
            )
        )
    }
}
