/*
 * Collects the flow into a FrameCollageCollector for the activity, suspending until collection
 * ends.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.collage.FrameCollageSelected
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<FrameCollageSelected?>.frameCollageCollectorCoroutine(activity: EditVideoActivity) {
    collect(FrameCollageCollector(activity))
}
