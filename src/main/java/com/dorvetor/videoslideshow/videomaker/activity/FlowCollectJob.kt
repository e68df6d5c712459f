/*
 * Collects a nullable StickerInfo flow, passing every value, null included, to an
 * EditTextCollector.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo
import kotlinx.coroutines.flow.Flow

class FlowCollectJob(
    private val flow: Flow<StickerInfo?>,
    private val activity: EditVideoActivity
) {
    suspend fun collect() {
        flow.collect(EditTextCollector(activity))
    }
}
