/*
 * Updates the playback controls for each playing state: true runs the top animation with a pause
 * icon, and false pauses it with a play icon.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.extension.show
import com.dorvetor.videoslideshow.videomaker.R
import kotlinx.coroutines.flow.FlowCollector

class PausePlayCollector(
    private val activity: EditVideoActivity
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(activity.binding) {
            if(value) {
                animationTop.playAnimation()
                imageSide.setImageResource(R.drawable.ic_pause_item_music)
            } else {
                animationTop.pauseAnimation()
                imageSide.setImageResource(R.drawable.ic_play_edit_video)
            }
            // The top image is visible only while paused.
            imageTop.isVisible = !value
            // On play, an invisible save button is shown and enabled; pausing here never hides it
            // again.
            if(value && pagerPanel.btnSave.isInvisible) {
                pagerPanel.btnSave.show()
                pagerPanel.btnSave.isEnabled = true
            }
        }
    }
}
