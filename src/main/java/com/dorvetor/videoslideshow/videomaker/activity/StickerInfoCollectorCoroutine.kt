/*
 * Collects the flow into a StickerInfoCollector, suspending until the flow ends or the coroutine
 * is cancelled.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<StickerInfo?>.stickerInfoCollectorCoroutine(activity: EditVideoActivity) {
    collect(StickerInfoCollector(activity))
}
