/*
 * Passes each emitted float to the second slider panel's slider through updateValue, once per
 * value.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector

class SecondSliderValueEmitter(
    private val activity: EffectVideoActivity
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        activity.secondSliderPanel().slider.updateValue(value)
    }
}
