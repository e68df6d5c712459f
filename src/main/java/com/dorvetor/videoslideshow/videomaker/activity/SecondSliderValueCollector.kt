/*
 * Collects float values into a SecondSliderValueEmitter for the activity, suspending until the
 * flow ends.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

class SecondSliderValueCollector(
    private val flow: Flow<Float>,
    private val activity: EffectVideoActivity
) {
    suspend fun collect() {
        flow.collect(SecondSliderValueEmitter(activity))
    }
}
