package com.dorvetor.videoslideshow.videomaker.viewmodel

import androidx.lifecycle.ViewModel

/**
 * Registered in the Hilt graph (ViewModelFactoriesImpl) with no arguments; no screen reads a
 * member of it.
 */
class VideoCreatedViewModel : ViewModel()
