/*
 * Suspends collecting a float flow, handing each value to an AlphaCollector for the activity.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

class AlphaCollectJob(
    private val flow: Flow<Float>,
    private val activity: EditVideoActivity
) {
    suspend fun collect() {
        flow.collect(AlphaCollector(activity))
    }
}
