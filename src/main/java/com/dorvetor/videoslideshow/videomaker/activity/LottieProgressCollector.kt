/*
 * Collects integer counts into a LottieProgressEmitter for the activity, suspending until the flow
 * ends.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal class LottieProgressCollector(
    private val flow: Flow<Int>,
    private val activity: EffectVideoActivity
) {
    suspend fun collect() {
        flow.collect(LottieProgressEmitter(activity))
    }
}
