/*
 * Collects the float flow into a new AlphaEmitter for the activity, suspending until the flow
 * ends.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal class AlphaCollector(
    private val flow: Flow<Float>,
    private val activity: EffectVideoActivity
) {
    suspend fun collect() {
        flow.collect(AlphaEmitter(activity))
    }
}
