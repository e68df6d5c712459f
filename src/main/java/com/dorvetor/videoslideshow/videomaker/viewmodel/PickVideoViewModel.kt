package com.dorvetor.videoslideshow.videomaker.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.project.SlideList
import com.dorvetor.videoslideshow.videomaker.model.AlbumVideo

/**
 * Video albums of the picker. PickVideoActivityNew loads them on resume (app/frame/PickVideoLoadVideoJob)
 * and PickVideoRefreshJob posts them here, keeping the selected album by bucket id.
 */
class PickVideoViewModel(val slideShow: SlideList) : ViewModel() {

    @JvmField
    val albumList = MutableLiveData<ArrayList<AlbumVideo>>()

    @JvmField
    val selectedAlbumVideo = MutableLiveData<AlbumVideo>()
}
