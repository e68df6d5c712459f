/*
 * Collects a boolean flow, routing each value to a FrameAnimationCollector bound to the activity.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

class FrameAnimationCollectJob(
    private val flow: Flow<Boolean>,
    private val activity: EditVideoActivity
) {
    suspend fun collect() {
        flow.collect(FrameAnimationCollector(activity))
    }
}
