/*
 * Collects progress integers into a ProgressTextEmitter for the activity, suspending until the
 * flow ends.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.Flow

internal class ProgressTextCollector(private val flow: Flow<Int>, private val activity: EffectVideoActivity) {
    suspend fun collect() {
        flow.collect(ProgressTextEmitter(activity))
    }
}
