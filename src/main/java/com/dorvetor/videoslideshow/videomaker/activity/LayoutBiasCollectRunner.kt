/*
 * Resizes the preview container for each aspect ratio the flow emits by setting its
 * ConstraintLayout dimension ratio and then asking for a new layout pass.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import app.enums.AspectRatio
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LayoutBiasCollectRunner(
    private val flow: Flow<AspectRatio>,
    private val activity: EditVideoActivity
) {
    suspend fun run() {
        flow.collect(LayoutBiasCollector(activity))
    }

    class LayoutBiasCollector(private val activity: EditVideoActivity) : FlowCollector<AspectRatio> {
        override suspend fun emit(value: AspectRatio) {
            with(activity) {
                val container = binding.previewView
                container.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    dimensionRatio = value.data
                }
                container.requestLayout()
                // A new global layout listener is added on every emission, so FitStickersOnLayout
                // runs after the container has been laid out at the new ratio.
                container.viewTreeObserver.addOnGlobalLayoutListener(FitStickersOnLayout(container, activity))
            }
        }
    }
}
