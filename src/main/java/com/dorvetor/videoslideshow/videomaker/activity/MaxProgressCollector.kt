/*
 * Sets the seek bar's maximum to each emitted total and shows that total, formatted as a duration,
 * in the subtitle.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import app.extension.formatDuration
import kotlinx.coroutines.flow.FlowCollector

class MaxProgressCollector(
    private val activity: EditVideoActivity
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        activity.binding.seekBar.max = value
        activity.binding.subtitleText.text = value.toLong().formatDuration()
    }
}
