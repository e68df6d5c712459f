package com.dorvetor.videoslideshow.videomaker.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.project.SlideList
import com.dorvetor.videoslideshow.videomaker.model.Album
import com.dorvetor.videoslideshow.videomaker.model.ImageItem
import com.dorvetor.videoslideshow.videomaker.model.SlideData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Image albums and the selection of the photo picker. PickPhotoActivity loads the albums
 * (app/frame/PickPhotoLoadImageJob) and PickPhotoRefreshJob posts them here, keeping the selected
 * album by bucket id. The first two selected images are prepared as slides ahead of time, so the
 * editor can show them at once; Next fills slideShow.
 */
class PickPhotoViewModel(val slideShow: SlideList) : ViewModel() {

    @JvmField
    val albumList = MutableLiveData<ArrayList<Album>>()

    @JvmField
    val selectedAlbum = MutableLiveData<Album>()

    /** Selected images in order; one image may be selected more than once. */
    @JvmField
    val selectedImages = ArrayList<ImageItem>()

    /** Posted when the selection changes: true to scroll the selected strip to its end. */
    @JvmField
    val isLoading = MutableLiveData<Boolean>()

    var firstSlide: SlideData? = null
    var secondSlide: SlideData? = null

    /** Prepares new first and second slides when the first two selected images changed. */
    fun updateSlides() {
        val firstPath = selectedImages.getOrNull(0)?.path
        if (firstPath == null) {
            firstSlide = null
        } else if (firstSlide?.imagePath != firstPath) {
            firstSlide = SlideData(firstPath)
            loadFirstBitmap()
        }
        val secondPath = selectedImages.getOrNull(1)?.path
        if (secondPath == null) {
            secondSlide = null
        } else if (secondSlide?.imagePath != secondPath) {
            secondSlide = SlideData(secondPath)
            loadSecondBitmap()
        }
    }

    fun loadFirstBitmap() {
        val slide = firstSlide ?: return
        viewModelScope.launch(Dispatchers.IO) { slide.renderBitmap() }
    }

    fun loadSecondBitmap() {
        val slide = secondSlide ?: return
        viewModelScope.launch(Dispatchers.IO) { slide.renderBitmap() }
    }
}
