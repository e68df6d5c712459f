/*
 * Runs the slideshow editor screen: a timed preview over the slide list, music kept within its
 * chosen range, text and image stickers, and the frame catalog fetched from the API. Playback is a
 * coroutine that advances playPositionState by wall-clock time every 30 ms. From that position it
 * derives slide progress, the current slide and sticker visibility events. Seeks, slide edits and
 * aspect-ratio changes go through seekVideo, which pauses the loop and reloads frame data. State
 * reaches the UI through StateFlow and LiveData fields, and the sticker list is shared between the
 * main thread and IO coroutines under its own lock.
 */
package com.dorvetor.videoslideshow.videomaker.viewmodel

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config.HomeViewModelHolder
import app.enums.AspectRatio
import app.enums.DownloadState
import app.enums.ExportResolution
import app.repository.ApiRepository
import app.project.ExportConfig2
import app.project.SlideList
import app.player.PlayerManager
import app.media.StickerTextRenderer
import app.media.StoragePaths
import app.media.TransitionUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.PlaybackParameters
import com.google.gson.Gson
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.model.AnimItem
import com.dorvetor.videoslideshow.videomaker.model.FrameCategory
import com.dorvetor.videoslideshow.videomaker.model.FrameCategoryListResult
import com.dorvetor.videoslideshow.videomaker.model.FrameData
import com.dorvetor.videoslideshow.videomaker.model.FrameItem
import com.dorvetor.videoslideshow.videomaker.model.FrameItemListResult
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import com.dorvetor.videoslideshow.videomaker.model.SlideData
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo
import com.dorvetor.videoslideshow.videomaker.model.TransitionItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the editor state for one slideshow. slideShow supplies slides, timing and frame data,
 * playerManager owns the music player, and configApp stores settings and cached frame JSON.
 */
class EditVideoViewModel(
    val frameRepository: ApiRepository,
    val configApp: HomeViewModelHolder,
    val slideShow: SlideList,
    val dataSave: ExportConfig2,
    val playerManager: PlayerManager) : ViewModel() {

    /**
     * Last frame data loaded from slideShow.getFrameData. Every assignment in this class is
     * followed by publishing the same object through currentSlideLive.
     */
    var currentSlideData: FrameData? = null
    /**
     * Filled once by getMusicList. setMusic only updates selectedMusic after this list is
     * non-empty.
     */
    val musicList = ArrayList<MusicItem>()

    // region Player
    val isLoaded = MutableStateFlow(false)

    /**
     * Indexes ExportResolution.values() with the stored setting, so an out-of-range stored index
     * throws while the ViewModel is being built.
     */
    val scaleMode = MutableStateFlow(
        ExportResolution.values()[configApp.scaleMode]
    )
    /**
     * Starts at 9, and this class never assigns it afterwards.
     */
    val maxSlideCount = MutableStateFlow(9)

    /** Next sticker start or end time */
    var nextEventTime = 0

    /**
     * Observable copy of currentSlideData for the editor view.
     */
    val currentSlideLive = MutableStateFlow<FrameData?>(null)

    /**
     * Set true by seekVideo when either slide around the seek point lacks a valid bitmap. The same
     * seek sets it back to false once it finishes.
     */
    val isSeekBoundary = MutableStateFlow(false)

    /** Asks the editor to move the effect animation to the play position. */
    val isRequestUpdateFrame = MutableStateFlow(false)
    /** Is Playing or Paused*/
    val isPlaying = MutableStateFlow(false)

    /** Current Slide Index */
    val currentSlideIndexState = MutableStateFlow(0)

    /**
     * Updated together with currentSlideIndexState by setCurrentSlide, and holds an empty string
     * when the index has no slide.
     */
    val currentSlidePathState = MutableStateFlow("")

    /** Total duration */
    val totalDurationState = MutableStateFlow(0)

    /** Current play position */
    val playPositionState = MutableStateFlow(0)

    /** Progress*/
    val playProgress = MutableStateFlow(0.0f)

    /** Last value of the editor's slider (EditVideoSliderListener) */
    @JvmField val sliderValue = MutableStateFlow(0f)

    val selectedSlide = MutableStateFlow<AnimItem?>(null)

    /**
     * These defaults stand until the editor changes them. Only aspectRatio is written in this
     * class, by setAspectRatio.
     */
    val isBusy = MutableStateFlow(false)
    val aspectRatio = MutableStateFlow(AspectRatio.RATIO_1_1)
    val backgroundColor = MutableStateFlow("#123456")
    val defaultTextSize = MutableStateFlow(25f)

    // endregion

    // region Music

    /** Start time */
    val musicStart = MutableStateFlow(playerManager.getMusicStart())

    /** Duration */
    val musicDuration = MutableStateFlow(playerManager.musicItem.duration)

    /** Current music item */
    var selectedMusic = MutableStateFlow<MusicItem?>(null)

    /** Current music path */
    val musicPath = MutableStateFlow(playerManager.musicItem.let { if (!it.isDefaultMusic) it.path else "" })

    /** Volume */
    val musicVolume = MutableStateFlow(playerManager.volume)

    /** Playback speed */
    val playbackSpeed = MutableStateFlow(playerManager.speed)

    /**
     * True while playOnlyMusic is previewing the music range. It is cleared when the range end is
     * reached or when stopMusicPlayback runs.
     */
    val isMusicLoading = MutableStateFlow(false)
    // endregion

    // region Slide

    var slideDuration = MutableStateFlow(2000)

    // endregion

    // region Frame

    /** Load frame data*/
    var frameCategoryResult: FrameCategoryListResult? = null
    /**
     * Gates downloadFrameCategories. A request starts only from NOT_DOWNLOAD or ERROR, so an error
     * state allows a retry.
     */
    var downloadState = MutableStateFlow(DownloadState.NOT_DOWNLOAD)
    /**
     * Posts the query with its result, and the result is null when the request failed or threw.
     */
    val frameListResult = MutableLiveData<Pair<String?, FrameItemListResult?>>()
    var frameItemEvent = MutableLiveData<FrameItem>()
    var pendingPath: String? = null
    var pendingSlideData = MutableStateFlow<app.collage.FrameCollageSelected?>(null)

    // endregion

    // region Sticker

    /** Bitmap of a newly added text sticker */
    val stickerBitmapResult = MutableLiveData<Pair<StickerInfo, Bitmap>>()

    /** Bitmap of the selected text sticker for preview */
    val previewStickerBitmap = MutableLiveData<Pair<StickerInfo, Bitmap>>()

    val stickerBitmapCache = MutableLiveData<Pair<StickerInfo, Bitmap>>()
    /**
     * Posted by removeSelectedSticker with the sticker that was taken out of stickerList.
     */
    val stickerRemoved = MutableLiveData<StickerInfo>()

    /**
     * Only false is posted in this class, by startLoading.
     */
    val loadingEvent = MutableLiveData<Boolean>()

    /** Sticker text selected to edit */
    val currentSticker = MutableStateFlow<StickerInfo?>(null)

    /** Sticker text selected to remove */
    val stickerToRemove = MutableStateFlow<StickerInfo?>(null)

    /** New add sticker */
    val newlyAddedSticker = MutableStateFlow<StickerInfo?>(null)

    /** Sticker added to video */
    val stickerList = ArrayList<StickerInfo>()

    val stickerIndex = MutableStateFlow(0)

    /** Scale */
    val scaleFactor = MutableStateFlow(0.3f)

    /** Id of the selected sticker, -1 when none */
    var selectedStickerId = MutableStateFlow(-1)
    /**
     * Play time at which sticker visibility last changed. The playback loop sets it to
     * nextEventTime each time that time is passed.
     */
    val selectedStickerTime = MutableStateFlow(0)

    // endregion

    var isExporting: Boolean = false
    /** Play music job */
    var playMusicJob: Job? = null
    /** Play all slide*/
    var playVideoJob: Job? = null
    /**
     * Only refreshPreview launches and cancels this job, so a new preview always replaces the
     * previous one.
     */
    var previewJob: Job? = null
    var isPaused = false

    /**
     * Re-renders the current position without resuming playback, forcing the frame data to reload.
     * It does nothing until setReady(true) has been called.
     */
    fun refreshPreview() {
        cancelPreviewJob()
        if (isLoaded.value) {
            previewJob = viewModelScope.launch {
                seekVideo(getPlayPosition(), false, true)
            }
        }
    }

    //region Sticker editor
    fun updateNextStickerTime(currentTime: Int) {
        // Gathers every sticker start and end time under the stickerList lock, because IO
        // coroutines add stickers concurrently.
        val timeList = arrayListOf<Int>().apply {
            synchronized(stickerList) {
                stickerList.forEach {
                    add(it.startTime)
                    add(it.endTime)
                }
            }
        }
        // Keeps only times strictly after currentTime. With stickers 1000–3000 and 2000–5000 and
        // currentTime 2500, the candidates are 3000 and 5000, so nextEventTime becomes 3000. With
        // none left it becomes total+1, which playback never reaches before its end-of-video
        // branch resets.
        val times = timeList
            .filter {
                it > currentTime
            }
        nextEventTime = if (times.isEmpty()) getTotalDuration() + 1 else times.minOrNull()!!
    }
    //endregion

    fun getCurrentSlideIndex(): Int {
        return currentSlideIndexState.value
    }

    /**
     * Has no bounds check, so currentSlideIndexState must point at an existing slide.
     */
    fun getCurrentSlide(): SlideData = slideShow.mSlides[getCurrentSlideIndex()]

    /**
     * Get image path of the current slide
     */
    fun getCurrentSlidePath(): String {
        val index = getCurrentSlideIndex()
        // Out-of-range indexes, including those of an empty slide list, give an empty path instead
        // of throwing.
        return if (index in 0..slideShow.lastIndex()) {
            slideShow.mSlides[index].imagePath
        } else {
            ""
        }
    }

    // region Music editor

    fun cancelPreviewJob() {
        previewJob?.cancel()
    }

    /**
     * Pauses and rewinds the player before cancelling the polling job, so playback stops even when
     * no preview job exists.
     */
    fun stopMusicPlayback() {
        isMusicLoading.value = false
        playerManager.pause()
        playerManager.rewind()
        playMusicJob?.cancel()
    }

    /**
     * Previews only the selected music range. It seeks to audioStartTime, plays, then polls on the
     * main thread every 30 ms until the position passes the range end, then pauses and rewinds to
     * the range start.
     */
    fun playOnlyMusic() {
        isMusicLoading.value = true
        playMusicJob?.cancel()
        val musicItem = playerManager.musicItem
        playerManager.seekTo(musicItem.audioStartTime)
        playerManager.prepareOnMain()
        playerManager.play()
        // Tick interval of 30 ms, shared by the polling loops in this class.
        val timeCustom = 60 / 2L
        playMusicJob = viewModelScope.launch(Dispatchers.IO) {
            delay(timeCustom)
            while (isActive) {
                withContext(Dispatchers.Main) {
                    // The stop point is the earlier of the range end and 60 ms before the track
                    // end. For example, with a 180000 ms track and audioEndTime 200000, it stops
                    // at 179940.
                    val endTime = minOf(playerManager.musicItem.audioEndTime, playerManager.musicItem.duration - timeCustom * 2)
                    if (playerManager.player.currentPosition >= endTime) {
                        playerManager.pause()
                        isMusicLoading.value = false
                        playerManager.seekTo(musicItem.audioStartTime)
                        // Cancels its own job, so the following delay throws and the loop ends.
                        playMusicJob?.cancel()
                    }
                }
                delay(timeCustom)
            }
        }
    }

    /**
     * Animates playProgress from 0 to 1 over slideShow.transitionDuration using wall-clock time
     * instead of the player. This lets the transition preview run while video playback is paused.
     */
    fun playTransition() {
        // Pause video
        if (isPlaying.value) {
            pausePlayback()
        }
        playVideoJob?.cancel()
        var startTransitionTime = System.currentTimeMillis()
        var transitionTime = 0
        val timeCustom = 60 / 2L
        playProgress.value = 0.0f

        playVideoJob = viewModelScope.launch(Dispatchers.IO) {
            delay(timeCustom)
            while (isActive) {
                // Adds the real time elapsed since the previous tick, so late ticks still move
                // progress correctly. With a 1000 ms transition and about 30 ms ticks, it ends
                // after roughly 33 ticks.
                transitionTime += (System.currentTimeMillis() - startTransitionTime).toInt()
                startTransitionTime = System.currentTimeMillis()
                val progress = transitionTime.toFloat() / slideShow.transitionDuration
                playProgress.value = progress
                // Resets progress to 0 and cancels the job, which ends the loop at the next delay.
                if (progress >= 1.0f) {
                    playProgress.value = 0.0f
                    playVideoJob?.cancel()
                }
                delay(timeCustom)
            }
        }
    }

    /**
     * Starts preview playback from playPositionState. It deselects any sticker, starts the music
     * player and launches a 30 ms loop that moves the position forward by elapsed wall-clock time.
     */
    fun playVideo() {
        // Deselect sticker
        setSelectedStickerId(-1)
        // Play video
        isPlaying.value = true
        playerManager.rewind()
        playerManager.play()
        playVideoJob?.cancel()

        // Writes -1 before the real position, so that a collector which sees the -1 treats the
        // same position as a new value.
        selectedStickerTime.value = -1
        selectedStickerTime.value = getPlayPosition()
        updateNextStickerTime(getPlayPosition())

        // Time of the previous tick
        var startTransitionTime = System.currentTimeMillis()
        val timeCustom = 60 / 2L

        playVideoJob = viewModelScope.launch(Dispatchers.IO) {
            delay(timeCustom)
            // Total duration is read once, so changes made to it during playback do not move this
            // end point.
            val endTime = getTotalDuration()
            while (isActive) {
                // The stored play position is the clock. Each tick adds the milliseconds since the
                // previous tick to it. For example, position 4000 plus 31 ms elapsed gives 4031.
                val currentPlayTime = getPlayPosition() + (System.currentTimeMillis() - startTransitionTime).toInt()
                startTransitionTime = System.currentTimeMillis()

                // At the end, pausePlayback cancels this very job, but the rest of this
                // non-suspending block still runs. It resets sticker timing and the slide index to
                // the start, and seekToStart moves the position to 0 without resuming.
                if (currentPlayTime >= endTime) {
                    pausePlayback()
                    seekToStart()

                    // Reset time
                    selectedStickerTime.value = 0
                    updateNextStickerTime(0)
                    setCurrentSlide(0)
                } else {
                    // Logic đạt đến thời gian xuất hiện sticker mới
                    playPositionState.value = currentPlayTime
                    // slideShow.seekTo reports the progress value for this position through the
                    // callback.
                    slideShow.seekTo(currentPlayTime) {
                        playProgress.value = it
                    }
                    // When the position has crossed into another slide, the index and frame data
                    // are refreshed from slideShow.currentIndex.
                    if (slideShow.isSlideChanged(currentPlayTime)) {
                        val slideIndex = slideShow.currentIndex
                        setCurrentSlide(slideIndex)
                        currentSlideData = slideShow.getFrameData(slideIndex)
                        currentSlideLive.value = currentSlideData
                    }
                    delay(0)

                    // Keep the music inside its selected range
                    withContext(Dispatchers.Main) {
                        if (!playerManager.musicItem.isSilent) {
                            if (playerManager.player.currentPosition < playerManager.musicItem.audioStartTime) {
                                playerManager.syncMusic(currentPlayTime)
                            } else {
                                val musicEnd = minOf(playerManager.musicItem.audioEndTime, playerManager.musicItem.duration - timeCustom * 2)
                                if (playerManager.player.currentPosition >= musicEnd) {
                                    playerManager.syncMusic(currentPlayTime)
                                }
                            }
                        }
                    }

                    val visibleStickers = synchronized(stickerList) {
                        stickerList.filter {
                            currentPlayTime <= it.endTime && it.startTime <= currentPlayTime
                        }
                    }
                    // When playback passes the next sticker start or end, that time is published
                    // and the following event time is computed.
                    if (currentPlayTime >= nextEventTime) {
                        selectedStickerTime.value = nextEventTime
                        updateNextStickerTime(nextEventTime)
                    }
                }
                delay(timeCustom)
            }
        }
    }

    /** Sticker with the selected id */
    fun getSelectedSticker() = stickerList.firstOrNull { it.id == selectedStickerId.value }

    fun getStickerById(id: Int) = stickerList.firstOrNull { it.id == id }

    /**
     * Copies the selected sticker into currentSticker, and leaves currentSticker unchanged when
     * nothing is selected.
     */
    fun updateCurrentSticker() {
        Log.e("trace123", "getCurrentStickerInfo: ${getSelectedSticker()}" )
        getSelectedSticker()?.also {
            currentSticker.value = it
        }
    }

    /**
     * Render the selected text sticker for preview
     */
    fun loadPreviewStickerText() {
        getSelectedSticker()?.let { stickerInfo ->
            viewModelScope.launch(Dispatchers.IO) {
                // Plain text goes through createTextBitmap. Text with a template goes through
                // createStickerText.
                val bitmap = if (stickerInfo.textInfo?.textTemplateInfo == null) {
                    StickerTextRenderer.createTextBitmap(stickerInfo.textInfo)
                } else {
                    StickerTextRenderer.createStickerText(stickerInfo.textInfo)
                }
                // Uses postValue because this runs on the IO dispatcher.
                previewStickerBitmap.postValue(Pair(stickerInfo, bitmap!!))
            }
        }
    }

    /**
     * Looks up the transition once, then assigns that same object to every slide.
     */
    fun applyTransition(transitionItem: TransitionItem) {
        val transition = TransitionUtils.getTransition(transitionItem.name)
        slideShow.mSlides.forEach {
            it.transition = transition
        }
    }

    /**
     * Toggles between pause and play. It is ignored while a sticker is waiting to be removed or
     * was just added.
     */
    fun changeStatePlaying() {
        if (stickerToRemove.value != null || newlyAddedSticker.value != null) return
        val playing = isPlaying.value
        Log.d("editlog", "EditVideoViewModel_changeStatePlaying_71: $playing")
        if (playing) pausePlayback() else playVideo()
    }

    /**
     * Does nothing when not playing, so it cancels only the playback loop and never the transition
     * or music preview jobs.
     */
    fun pausePlayback() {
        if (!isPlaying.value) return
        playVideoJob?.cancel()
        isPlaying.value = false
        playerManager.pause()
    }

    /** Loads 10 thumbnails spread over the whole duration */
    fun getBitmapThumbDuration(onEach: (Bitmap) -> Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val size = 10
            val cacheEndTimeStemp = getTotalDuration()
            // Spaces 10 sample times evenly over the total. For example, 20000 ms gives a 2000 ms
            // step and positions 0, 2000, …, 18000. A total of 0 puts every sample at 0.
            val timeStep = (cacheEndTimeStemp.toFloat() / size).toLong()
            for (i in 0 until size) {
                var index = i * timeStep
                if (index > cacheEndTimeStemp) {
                    index = cacheEndTimeStemp.toLong()
                }
                val position = index.toInt()

                var imagePosition: SlideData? = null
                // Takes the first slide whose start..end range contains the position. Both ends
                // are inclusive, so a position on a boundary picks the earlier slide.
                for ((slideIndex, slideData) in slideShow.mSlides.withIndex()) {
                    if (slideShow.getSlideStartTime(slideIndex) <= position && position <= slideShow.getSlideEndTime(slideIndex)) {
                        imagePosition = slideData
                        break
                    }
                }
                // Falls back to the first slide. The result stays null only when there are no
                // slides.
                if (imagePosition == null) {
                    imagePosition = slideShow.mSlides.firstOrNull()
                }

                var localBitmap: Bitmap? = null
                if (imagePosition != null) {
                    // Glide's submit().get() blocks until the 100x100 bitmap is loaded, which is
                    // why the whole loop runs on the IO dispatcher.
                    val context = MyApp.instance.getContext()
                    localBitmap = Glide.with(context)
                        .asBitmap().load(imagePosition.imagePath).apply(
                            RequestOptions().override(
                                100,
                                100
                            )
                        ).submit()
                        .get()
                }

                Log.d(
                    "editlog",
                    "jobLoadBitmapThumb.isCancelled:  EditVideoViewModel_getBitmapThumbDuration_766: $i"
                )
                // Without an image, a 10x10 black bitmap is delivered instead, so onEach receives
                // one bitmap per sample.
                if (localBitmap == null) {
                    localBitmap = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)
                    Canvas(localBitmap).drawColor(Color.BLACK)
                }

                // The callback returns false to stop loading the remaining thumbnails.
                if (!onEach(localBitmap)) break
            }
        }
    }

    /**
     * Seeks to position 0 with isRefresh true, so playback restarts from the beginning.
     */
    fun seekToEnd(){
        seekVideo(0, true)
    }

    /**
     * Seeks to position 0 and stays paused.
     */
    fun seekToStart(){
        seekVideo(0, false)
    }

    /**
     * Rewinds, renders the sticker bitmap on IO and adds the sticker under the list lock. It then
     * posts the bitmap, marks the sticker as newly added and selects it, and selecting pauses
     * playback.
     */
    fun addStickerText(stickerInfo: StickerInfo) {
        seekToStart()
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = if (stickerInfo.textInfo?.textTemplateInfo == null) {
                StickerTextRenderer.createTextBitmap(stickerInfo.textInfo)
            } else {
                StickerTextRenderer.createStickerText(stickerInfo.textInfo)
            }
            synchronized(stickerList) { stickerList.add(stickerInfo) }
            stickerBitmapResult.postValue(Pair(stickerInfo, bitmap!!))
            newlyAddedSticker.value = stickerInfo
            setSelectedStickerId(stickerInfo.id)
        }
    }

    /**
     * Seek to position, update current slide and progress, then play if [isRefresh]
     */
    fun seekVideo(index: Int, isRefresh: Boolean = true, isForceUpdate: Boolean = false) {
        // Starts on the main scope to set the position and resync the music, then moves to IO for
        // pausing and slide work.
        viewModelScope.launch {
            playPositionState.value = index
            playerManager.syncMusic(index)
            withContext(Dispatchers.IO) {
                // Pauses first, so the playback loop cannot overwrite the position being set.
                pausePlayback()
                if (slideShow.isSlideChanged(index) || isForceUpdate) {
                    // Steps back one slide when at the last slide, so that slideIndex + 1 still
                    // exists. For example, with 5 slides and currentIndex 4, slides 3 and 4 are
                    // checked.
                    val slideIndex = if (slideShow.currentIndex == slideShow.lastIndex()) {
                        slideShow.currentIndex - 1
                    } else {
                        slideShow.currentIndex
                    }
                    val isPrepared = slideShow.mSlides[slideIndex].isBitmapValid
                    val isNextPrepared = slideShow.mSlides[slideIndex + 1].isBitmapValid
                    if (!(isPrepared && isNextPrepared)) {
                        isSeekBoundary.value = true
                    }
                    currentSlideData = slideShow.getFrameData(slideShow.currentIndex)
                    currentSlideLive.value = currentSlideData
                }
                // Position 0 sets progress to 0 directly. Any other position asks slideShow.seekTo
                // for the progress.
                if (index == 0) {
                    playProgress.value = 0.0f
                } else {
                    slideShow.seekTo(index) {
                        playProgress.value = it
                    }
                }
                setCurrentSlide(slideShow.currentIndex)
                isSeekBoundary.value = false
                // With isRefresh true, playback resumes from the new position once the seek is
                // done.
                if (isRefresh) playVideo()
            }
        }
    }

    /**
     * Recomputes the total as the sum of image durations plus lastIndex() transitions. For
     * example, 3 slides of 2000 ms with lastIndex 2 and a 500 ms transition give 7000. It then
     * adjusts sticker times to the new total.
     */
    fun updateTotalDuration(currentEditSlide: Int) {
        var totalTime = 0
        slideShow.mSlides.forEach { frameData ->
            totalTime += frameData.imageDuration
        }
        slideShow.totalDuration = slideShow.lastIndex() * slideShow.transitionDuration + totalTime
        Log.e("trace123", "updateTotalDuration: ${slideShow.totalDuration} __listImage__= ${slideShow.mSlides}")
        totalDurationState.value = slideShow.totalDuration

        //Update sticker
        getTotalDuration().let { totalDuration ->
            stickerList.forEach {
                // A sticker that ended exactly at the given value, which is the old total when
                // called from setSlideDuration, is stretched to the new end. For example, an end
                // of 7000 becomes 10000 when the total grows to 10000.
                if (it.endTime == currentEditSlide) {
                    it.endTime = totalDuration
                }
                // A start at or past the new total moves to 0, and an end past it is clamped to
                // the total.
                if (it.startTime >= totalDuration) {
                    it.startTime = 0
                }
                if (it.endTime > totalDuration) {
                    it.endTime = totalDuration
                }
                Log.e("trace123", "updateTimeSticker: ${it.startTime} --- ${it.endTime}")
            }
        }
    }

    /**
     * Remove current sticker in editing
     */
    fun removeSelectedSticker() {
        // Posts the removed sticker, then clears both the pending-remove and newly-added markers,
        // each of which also deselects.
        getSelectedSticker()?.let {
            stickerList.remove(it)
            stickerRemoved.postValue(it)
            clearStickerToRemove()
            clearNewlyAddedSticker()
        }
    }

    /**
     * Jumps straight to a slide's start time without going through seekVideo. It sets
     * slideShow.currentIndex directly and does not resync the music.
     */
    fun renderSlideAtPosition(position: Int) {
        pausePlayback()
        slideShow.currentIndex = position
        currentSlideData = slideShow.getFrameData(position)
        currentSlideLive.value = currentSlideData
        playPositionState.value = slideShow.getSlideStartTime(position)
        setCurrentSlide(position)
        Log.e("trace123", "renderSlideAtPosition: $position --- ${slideShow.getSlideStartTime(position)}")
    }

    /**
     * Replace image of the current slide by path of the new image
     */
    fun replaceImage(newPath: String) {
        // Reads the slide index when the coroutine runs. It then forces a seek at the current
        // position so the slide's frame data is rebuilt from the new image.
        viewModelScope.launch {
            val indexPlay = getCurrentSlideIndex()

            Log.e("trace123", "replaceImage position: $indexPlay. thread = ${Thread.currentThread()}.")

            slideShow.mSlides[indexPlay].setImagePath(newPath)
            seekVideo(getPlayPosition(), false, true)
        }
    }

    /**
     * Changes only the playback speed and keeps the player's current pitch.
     */
    fun setPlaybackSpeed(value: Float) {
        playerManager.speed = value
        val player = playerManager.player
        player.playbackParameters = PlaybackParameters(value, player.playbackParameters.pitch)
        playbackSpeed.value = value
    }

    /**
     * Indexes outside 0 until slideCount() are ignored, leaving the previous slide selected.
     */
    fun setCurrentSlide(index: Int){
        if (index >= 0 && index < slideShow.slideCount()) {
            currentSlideIndexState.value = index
            currentSlidePathState.value = getCurrentSlidePath()
        }
    }

    /** The music tool's songs: no music ("silent") and the bundled default song. */
    fun getMusicList(context: android.content.Context): ArrayList<MusicItem> {
        // Adds the silent entry and the default song once. Later calls return the same list.
        if (musicList.isEmpty()) {
            musicList.add(MusicItem("silent", "", "silent", 0L, 0L, 0L, DownloadState.DOWNLOADED, 0, false))
            musicList.add(MusicItem.createDefaultMusic())
        }
        return musicList
    }

    /**
     * Applies the music to the player, resyncs it to the current play position and refreshes every
     * music flow from the player's state. selectedMusic changes only for items outside musicList,
     * so picking silent or the default song keeps the previous custom selection.
     */
    fun setMusic(musicItem: MusicItem, isLoad: Boolean) {
        if (musicList.isNotEmpty()) {
            if (!musicList.contains(musicItem)) selectedMusic.value = musicItem
        }
        playerManager.setMusic(musicItem, isLoad)
        playerManager.syncMusic(getPlayPosition())
        musicVolume.value = playerManager.volume
        playbackSpeed.value = playerManager.speed
        musicStart.value = playerManager.getMusicStart()
        musicDuration.value = playerManager.musicItem.duration
        // The bundled default song is shown with an empty path.
        musicPath.value = if (playerManager.musicItem.isDefaultMusic) "" else playerManager.musicItem.path

        if (musicList.isNotEmpty()) {
            if (!musicList.contains(musicItem)) selectedMusic.value = musicItem
        }

        // Delete split music files that do not belong to the selected music
        val slectedMedia = selectedMusic.value
        // Split music files live in MusicSplit under the app's external files directory, which is
        // created when missing.
        val outputFile = File("${MyApp.instance.getExternalFilesDir(null)}/MusicSplit")
        if (!outputFile.exists()) outputFile.mkdirs()

        val dir = File(outputFile.absolutePath)

        (dir.listFiles()?.toList() ?: arrayListOf()).forEach { file ->
            if (slectedMedia != null) {
                // Deletes every file whose path does not contain the selected music's path. When
                // nothing is selected, every file in the folder is deleted.
                if (!file.path.contains(slectedMedia.path)) file.delete()
            } else {
                file.delete()
            }
        }
    }

    /**
     * Sets the volume both on the manager and directly on the player, so it applies without
     * reloading the music.
     */
    fun setMusicVolume(value: Float) {
        playerManager.volume = value
        playerManager.player.volume = value
        musicVolume.value = value
    }

    /**
     * Only stores the video volume on the manager. The player is not touched here.
     */
    fun setVideoVolume(value: Float) {
        playerManager.videoVolume = value
    }

    /**
     * Clearing also deselects the sticker through setSelectedStickerId(-1).
     */
    fun clearStickerToRemove() {
        stickerToRemove.value = null
        setSelectedStickerId(-1)
    }

    fun clearNewlyAddedSticker() {
        newlyAddedSticker.value = null
        setSelectedStickerId(-1)
    }

    /**
     * Loads the items of one frame category. Its cached items are cleared before the request. On
     * success they are refilled, stored as JSON and posted. An HTTP error also drops the category
     * list and sets downloadState to ERROR, so the categories are fetched again. A thrown
     * exception marks only this category as failed.
     */
    fun loadListFrame(query: String?) {
        Log.d("editlog", "EditVideoViewModel_loadListFrame_619: $query")
        viewModelScope.launch {
            // A null query matches no category, and toString then sends "null" as the request
            // value.
            val item = frameCategoryResult?.results?.firstOrNull { it.name == query }
            item?.listFrameItem?.clear()
            try {
                val resultResult = frameRepository.api.getFrameItems(query.toString())
                if (resultResult.isSuccessful) {
                    item?.stateDownload = DownloadState.DOWNLOADED
                    val customLists = resultResult.body()
                    customLists?.results?.let {
                        item?.listFrameItem?.addAll(it)
                        // Items are cached as JSON under "FRAME_<query>", FrameListFragment's key.
                        configApp.putString("FRAME_$query", Gson().toJson(it))
                    }
                    frameListResult.postValue(Pair(query, customLists))
                } else {
                    item?.stateDownload = DownloadState.ERROR
                    frameCategoryResult = null
                    downloadState.value = DownloadState.ERROR
                    frameListResult.postValue(Pair(query, null))
                }
            } catch (e: Exception) {
                item?.stateDownload = DownloadState.ERROR
                frameListResult.postValue(Pair(query, null))
            }
        }
    }

    /**
     * Puts an "Offline" category with the 8 bundled asset frames (1 through 8) at the front. When
     * categories were loaded, this changes the cached list itself, so the check stops a second
     * insert. Without categories, a fresh list is built on each call.
     */
    fun getFrameCategories(): ArrayList<FrameCategory> {
        val list = (frameCategoryResult?.results ?: arrayListOf()) as ArrayList<FrameCategory>
        if (!list.any { it.name == "Offline" }) {
            val category = FrameCategory("Offline", "file:///android_asset/frame_thumb/ic_frame_default.png", "", "Offline", 0, "", DownloadState.DOWNLOADED,
                arrayListOf())
            for (i in 1 until 9) {
                category.listFrameItem.add(FrameItem(i.toLong(), "file:///android_asset/frame_thumb/${i}.png", i.toString(), 2000.0, 2000.0, "", DownloadState.DOWNLOADED))
            }
            list.add(0, category)
        }
        return list
    }

    /**
     * Init when open list frame
     */
    fun downloadFrameCategories() {
        Log.d("editlog", "EditVideoViewModel_downloadFrameCategories_564: ")
        // Skips while a download is running or already done, so repeated opens of the frame list
        // reuse the first result.
        if (downloadState.value == DownloadState.DOWNLOADING)
            return
        if (downloadState.value == DownloadState.DOWNLOADED)
            return

        viewModelScope.launch {
            downloadState.value = DownloadState.DOWNLOADING
            try {
                val resultResult = frameRepository.api.getFrameCategories()
                if (resultResult.isSuccessful) {
                    frameCategoryResult = resultResult.body()
                    // Each category starts with an empty item list, which loadListFrame fills on
                    // demand.
                    frameCategoryResult?.results?.forEach { category ->
                        category.listFrameItem = arrayListOf()
                    }
                    // commit() writes the preferences synchronously. A null result removes the
                    // cached key instead of storing it.
                    configApp.prefs.edit().apply {
                        val gsonData = if (frameCategoryResult != null) Gson().toJson(frameCategoryResult) else null
                        if (gsonData != null) putString("frameCategoryListResult", gsonData) else remove("frameCategoryListResult")
                    }.commit()
                    downloadState.value = DownloadState.DOWNLOADED
                } else {
                    frameCategoryResult = null
                    downloadState.value = DownloadState.ERROR
                }
            } catch (e: Exception) {
                // Fall back to the cached categories
                val gsonData = configApp.prefs.getString("frameCategoryListResult", "").toString()
                // An empty cached string leaves the categories null, while the state still becomes
                // ERROR so the next call retries.
                frameCategoryResult = if (gsonData.isEmpty()) null else Gson().fromJson(gsonData, FrameCategoryListResult::class.java)
                downloadState.value = DownloadState.ERROR
            }
        }
    }

    fun clearCurrentSticker() {
        currentSticker.value = null
    }

    /** Deletes the edited slide images kept for this slideshow (StoragePaths imageEditDir). */
    fun clearTempFolder() {
        // A missing folder makes listFiles return null, and then nothing is deleted.
        File(StoragePaths.imageEditDir).listFiles()?.forEach { it.delete() }
    }

    /** Set duration for each slide */
    fun setSlideDuration(value: Int){
        // The old total is read before durations change, so updateTotalDuration can stretch
        // stickers that ended at the old end. seekToEnd afterwards restarts playback from 0.
        val oldTotalTime = getTotalDuration()
        slideShow.mSlides.forEach { frame ->
            frame.imageDuration = value
        }
        updateTotalDuration(oldTotalTime)
        slideDuration.value = value
        seekToEnd()
    }

    /** Shows the loading view while picked images are added as slides (true once they are in). */
    fun startLoading() {
        loadingEvent.postValue(false)
    }

    /**
     * Every slide takes the ratio's canvas size and is rendered again for the current frame.
     */
    fun setAspectRatio(ratio: AspectRatio) {
        // Each slide takes the ratio's canvas size and drops its bitmap so it is rendered again at
        // that size. The current frame data is then reloaded, and refreshPreview re-seeks only
        // once the editor is ready.
        aspectRatio.value = ratio
        slideShow.mSlides.forEach {
            it.setCanvasSizeFromData(ratio)
            it.recycleBitmap()
        }
        currentSlideData = slideShow.getFrameData(slideShow.currentIndex)
        currentSlideLive.value = currentSlideData
        refreshPreview()
    }

    /**
     * refreshPreview does nothing until this has been set to true.
     */
    fun setReady(value: Boolean) {
        isLoaded.value = value
    }

    /**
     * Both filters copy into new lists, so callers can change the result without touching
     * stickerList.
     */
    fun textStickerList(): ArrayList<StickerInfo> =
        stickerList.filterTo(ArrayList()) { !it.isSticker }

    fun imageStickerList(): ArrayList<StickerInfo> =
        stickerList.filterTo(ArrayList()) { it.isSticker }

    /**
     * Set sticker as current selected, -1 for none
     */
    fun setSelectedStickerId(selectedStickerView: Int) {
        // Selecting a real sticker pauses playback, while -1 only clears the selection.
        if (selectedStickerView != -1)
            pausePlayback()
        selectedStickerId.value = selectedStickerView
    }

    fun getTotalDuration(): Int {
        return totalDurationState.value
    }

    fun getPlayPosition(): Int {
        return playPositionState.value
    }
}
