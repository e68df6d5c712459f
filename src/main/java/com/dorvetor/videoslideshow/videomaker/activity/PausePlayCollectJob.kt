/*
 * Collects a boolean flow, routing each value to a PausePlayCollector bound to the activity.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

class PausePlayCollectJob(
    private val flow: Flow<Boolean>,
    private val activity: EditVideoActivity
) {
    suspend fun collect() {
        flow.collect(PausePlayCollector(activity))
    }
}
