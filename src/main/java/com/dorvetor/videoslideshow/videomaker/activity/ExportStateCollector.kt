/*
 * Collects export states into an ExportStateEmitter bound to the activity, suspending until the
 * flow ends.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.frame.ExportState
import kotlinx.coroutines.flow.Flow

class ExportStateCollector(private val flow: Flow<ExportState>, private val activity: EffectVideoActivity) {
    suspend fun collect() {
        flow.collect(ExportStateEmitter(activity))
    }
}
