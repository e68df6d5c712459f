/*
 * Collects intensity values into an IntensityEmitter bound to the activity, suspending until the
 * flow ends.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal class IntensityCollector(
    private val flow: Flow<Float>,
    private val activity: EffectVideoActivity
) {
    suspend fun collect() {
        flow.collect(IntensityEmitter(activity))
    }
}
