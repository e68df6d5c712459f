/*
 * Passes each emitted float to the first slider panel's slider, while the second panel has its own
 * emitter.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector

class SliderValueEmitter(
    private val activity: EffectVideoActivity
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        activity.firstSliderPanel().slider.updateValue(value)
    }
}
