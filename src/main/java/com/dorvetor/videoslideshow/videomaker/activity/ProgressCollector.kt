/*
 * Mirrors the playback position into the title text and seek bar, unless the activity's flag is
 * set.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.extension.formatDuration
import kotlinx.coroutines.flow.FlowCollector

class ProgressCollector(
    private val activity: EditVideoActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // While isFlagSet is true, emitted positions are dropped, not queued.
        if (!activity.isFlagSet) {
            activity.binding.titleText.text = value.toLong().formatDuration()
            activity.binding.seekBar.apply {
                progress = value
            }
        }
    }
}
