/*
 * Shows the puzzle view with the emitted collage frame, or hides it when the value is null. Each
 * emission sets the frame on the view before showing it.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.collage.FrameCollageSelected
import app.extension.hide
import app.extension.show
import kotlinx.coroutines.flow.FlowCollector

internal class FrameCollageCollector(
    private val activity: EditVideoActivity
) : FlowCollector<FrameCollageSelected?> {
    override suspend fun emit(value: FrameCollageSelected?) {
        value?.let {
            activity.binding.puzzleView.setFrameCollage(value)
            activity.binding.puzzleView.show()
        } ?: kotlin.run {
            activity.binding.puzzleView.hide()
        }
    }

}
