/*
 * Collects an integer flow, routing each value to a ProgressCollector bound to the activity.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

class ProgressCollectJob(
    private val flow: Flow<Int>,
    private val activity: EditVideoActivity
) {
    suspend fun collect() {
        flow.collect(ProgressCollector(activity))
    }
}
