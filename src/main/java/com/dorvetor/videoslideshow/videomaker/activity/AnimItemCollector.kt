/*
 * Collects the nullable AnimItem flow into an AnimItemEmitter for the activity, suspending until
 * the flow ends.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import com.dorvetor.videoslideshow.videomaker.model.AnimItem
import kotlinx.coroutines.flow.Flow

internal class AnimItemCollector(
    private val flow: Flow<AnimItem?>,
    private val activity: EffectVideoActivity
) {
    suspend fun collect() {
        flow.collect(AnimItemEmitter(activity))
    }
}
