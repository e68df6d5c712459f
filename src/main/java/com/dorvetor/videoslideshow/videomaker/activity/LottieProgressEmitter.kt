/*
 * Stores each emitted count as the activity's repeatValue and posts an AnimationLoadTask with a
 * null item to the animation view.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import binding.ActivityEffectVideoBinding
import app.listeners.AnimationLoadTask
import kotlinx.coroutines.flow.FlowCollector

class LottieProgressEmitter(private val activity: EffectVideoActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // This is set before posting, so the new count is already in place when the queued task
        // runs.
        activity.repeatValue = value
        val effectVideoBinding = activity.binding as ActivityEffectVideoBinding
        effectVideoBinding.animEffect.post(
            AnimationLoadTask(
                null,
                effectVideoBinding.animEffect,
                activity
            )
        )
    }
}
