/*
 * Writes each float into the preview renderer's alpha parameter and requests a redraw; a missing
 * renderer or params object skips the write.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import kotlinx.coroutines.flow.FlowCollector

class SlideSpeedCollector(
    private val activity: EditVideoActivity
) : FlowCollector<Float> {
    override suspend fun emit(value: Float) {
        activity.binding.previewView.renderer?.params?.alpha = value
        activity.binding.previewView.requestRender()
    }
}
