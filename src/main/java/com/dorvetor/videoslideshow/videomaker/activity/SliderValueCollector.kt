/*
 * Collects float values into a SliderValueEmitter for the activity, suspending until the flow
 * ends.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

class SliderValueCollector(
    private val flow: Flow<Float>,
    private val activity: EffectVideoActivity
) {
    suspend fun collect() {
        flow.collect(SliderValueEmitter(activity))
    }
}
