/*
 * Handles frame-update requests: a true value syncs the video frame, and false is ignored.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.util.Log
import kotlinx.coroutines.flow.FlowCollector

class FrameAnimationCollector(
    private val activity: EditVideoActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            Log.d("EditVideoDebug", "request update frame animation")
            EditVideoActivity.syncVideoFrame(activity)
            // Clears the request after syncing; a false that comes back through this collector
            // does nothing.
            activity.viewModel.isRequestUpdateFrame.value = false
        }
    }
}
