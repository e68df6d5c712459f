package com.dorvetor.videoslideshow.videomaker.activity

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun EditVideoActivity.initViewModelCoroutine() {
    // Set before playback starts, because FrameDataCollector drops frames while isResumed is
    // false.
    isResumed = true
    if (!viewModel.isPaused) {
        viewModel.viewModelScope.launch {
            viewModel.readyPlayCoroutine()
        }
    }
}
