/*
 * Keeps the quality button's label in step with the selected export resolution. run collects the
 * flow only while the lifecycle owner is at least in the given state. repeatOnLifecycle cancels
 * collection when the owner drops below that state and starts a fresh collector when it comes
 * back. run suspends until the lifecycle is destroyed.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.enums.ExportResolution
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResolutionLabelLauncher(
    private val lifecycle: LifecycleOwner,
    private val state: Lifecycle.State,
    private val flow: Flow<ExportResolution>,
    private val activity: EditVideoActivity
) {
    suspend fun run() {
        lifecycle.repeatOnLifecycle(state) {
            flow.collect(ResolutionLabelCollector(this, activity))
        }
    }

    class ResolutionLabelCollector(private val scope: CoroutineScope, private val activity: EditVideoActivity) : FlowCollector<ExportResolution> {
        override suspend fun emit(value: ExportResolution) {
            with(activity) {
                // Only three resolutions get their own label. Any other value, such as 1440p,
                // falls back to "1440P".
                binding.pagerPanel.btnChangeQuality.text =
                    when (value) {
                        ExportResolution.SD_480P -> "480P"
                        ExportResolution.HD_720P -> "720P"
                        ExportResolution.FULL_HD_1080P -> "1080P"
                        else -> "1440P"
                    }
            }
        }
    }
}
