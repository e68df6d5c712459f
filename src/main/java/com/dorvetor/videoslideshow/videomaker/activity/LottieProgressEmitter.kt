package com.dorvetor.videoslideshow.videomaker.activity

import app.binding.EffectVideoBinding
import app.listeners.AnimationLoadTask
import kotlinx.coroutines.flow.FlowCollector

class LottieProgressEmitter(private val activity: EffectVideoActivity) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.repeatValue = value
        val effectVideoBinding = activity.binding as EffectVideoBinding
        // Stores the new repeatValue, then posts a load with a null item. AnimItemEmitter posts an
        // item with repeatValue 0.
        effectVideoBinding.lottieView.post(
            AnimationLoadTask(
                null,
                effectVideoBinding.lottieView,
                activity
            )
        )
    }
}
