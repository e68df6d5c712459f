/*
 * Forwards each non-null frame to the preview view for rendering, but only while the activity is
 * resumed. Frames emitted at any other time are dropped, not queued.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import com.dorvetor.videoslideshow.videomaker.model.FrameData
import kotlinx.coroutines.flow.FlowCollector

internal class FrameDataCollector(
    private val activity: EditVideoActivity
) : FlowCollector<FrameData?> {
    override suspend fun emit(value: FrameData?) {
        if (!activity.isResumed) return
        value?.apply {
            val previewView = activity.binding.previewView
            // The frame is handed over on the GL thread
            previewView.queueEvent { previewView.renderFrame(value) }
        }
    }

}
