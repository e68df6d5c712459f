/*
 * Starts playback preparation in the view model's scope unless the view model is paused, without
 * waiting for readyPlay to finish.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import androidx.lifecycle.viewModelScope
import app.frame.readyPlay
import kotlinx.coroutines.launch

internal suspend fun EditVideoActivity.initViewModelCoroutine() {
    if (!viewModel.isPaused) {
        viewModel.viewModelScope.launch {
            viewModel.readyPlay()
        }
    }
}
