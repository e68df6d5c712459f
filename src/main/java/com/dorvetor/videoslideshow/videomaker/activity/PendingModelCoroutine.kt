/*
 * After an export, clears the exporting flag and seeks playback back to the start.
 */
package com.dorvetor.videoslideshow.videomaker.activity

internal suspend fun EditVideoActivity.pendingModelCoroutine() {
    if (viewModel.isExporting) {
        viewModel.isExporting = false
        viewModel.seekToStart()
    }
}
