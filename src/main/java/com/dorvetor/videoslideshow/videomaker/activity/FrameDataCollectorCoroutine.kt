/*
 * Collects the flow into a FrameDataCollector, suspending the caller until the flow completes or
 * is cancelled.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import com.dorvetor.videoslideshow.videomaker.model.FrameData
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<FrameData?>.frameDataCollectorCoroutine(activity: EditVideoActivity) {
    collect(FrameDataCollector(activity))
}
