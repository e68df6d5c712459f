package com.dorvetor.videoslideshow.videomaker.viewmodel

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.player.ExoPlayerHolder
import app.project.ExportConfig
import com.dorvetor.videoslideshow.videomaker.model.Video
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.Timer

/**
 * State of the trim screen: the video, the chosen range (ms) and the preview player. Save copies
 * the range into [dataSave] for the export screen.
 */
class TrimVideoViewModel(val dataSave: ExportConfig) : ViewModel() {

    // Set by the DI graph after construction.
    lateinit var slideShowPlayer: ExoPlayerHolder

    var video: Video? = null
    var startTime = 0L
    var endTime = 0L

    @JvmField
    var exoPlayer: ExoPlayer? = null

    // Polls the player while it plays (task.TrimProgressTask).
    @JvmField
    var progressTimer: Timer? = null

    @JvmField
    val isReady = MutableLiveData<Boolean>()

    @JvmField
    val isPlaying = MutableLiveData<Boolean>()

    @JvmField
    val isEnded = MutableLiveData<Boolean>()

    @JvmField
    val currentPosition = MutableStateFlow(0L)

    /** Decodes [THUMBNAIL_COUNT] frames spread over the video and hands each to [onBitmap]. */
    fun loadThumbnails(video: Video, onBitmap: (Bitmap) -> Unit) {
        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(video.path)
            val step = video.duration / THUMBNAIL_COUNT
            for (i in 0 until THUMBNAIL_COUNT) {
                val frame = retriever.getFrameAtTime((i * step + step / 2) * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
                frame?.let(onBitmap)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            retriever.release()
        }
    }

    override fun onCleared() {
        progressTimer?.cancel()
        progressTimer = null
        super.onCleared()
    }

    companion object {
        const val THUMBNAIL_COUNT = 10
    }
}
