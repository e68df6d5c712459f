/*
 * Lists saved media files for the studio screens. loadVideo gathers mp4 files from three output
 * folders and loadAudio gathers mp3 files from one, each on the IO dispatcher, newest first, into
 * the videos and audios flows. Deletion removes the files and filters them out of the same flows
 * by path. hasItems combines both lists eagerly, so it tracks them as soon as the model exists,
 * and each load toggles its own flag around the scan: isLoading for videos, loading for audio.
 */
package com.dorvetor.videoslideshow.videomaker.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.media.MediaFileUtils
import app.media.StoragePaths
import com.dorvetor.videoslideshow.videomaker.model.Audio
import com.dorvetor.videoslideshow.videomaker.model.Video
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * My Studio: the videos and MP3s the app wrote to its output folders (StoragePaths), newest first,
 * shared by MyStudioActivity and its two pages.
 */
class MyStudioViewModel : ViewModel() {
    /**
     * Replaced as a whole by loadVideo and deleteVideos, never mutated in place.
     */
    val videos = MutableStateFlow<List<Video>>(arrayListOf())
    val audios = MutableStateFlow<List<Audio>>(arrayListOf())
    val isLoading = MutableStateFlow(false)
    val loading = MutableStateFlow(false)
    val selected = MutableStateFlow(false)
    /**
     * Written only through updateMenuState.
     */
    val isShowingPopup = MutableStateFlow(false)

    /** True while either list has an item. */
    val hasItems: StateFlow<Boolean> = combine(videos, audios) { v, a -> v.isNotEmpty() || a.isNotEmpty() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    fun updateMenuState(showing: Boolean) {
        isShowingPopup.value = showing
    }

    fun loadVideo() {
        // Each call starts a new coroutine; if two overlap, the one that finishes last sets the
        // list.
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.value = true
            val dirs = listOf(StoragePaths.musicVideoDir, StoragePaths.videoEffectDir, StoragePaths.trimVideoDir)
            val list = listFiles(dirs, "mp4").map {
                // The last argument is the modification time in seconds: 12_345_678 ms becomes
                // 12_345.
                Video(it.nameWithoutExtension, it.absolutePath, duration(it), false, it.lastModified() / 1000)
            }
            // Loading ends before the list is set: the pages empty their list while loading.
            isLoading.value = false
            videos.value = list
        }
    }

    fun loadAudio() {
        viewModelScope.launch(Dispatchers.IO) {
            loading.value = true
            // Only mp3 files in the music video folder count, and the absolute path is passed
            // twice to Audio.
            val list = listFiles(listOf(StoragePaths.musicVideoDir), "mp3").map {
                Audio(it.nameWithoutExtension, it.absolutePath, duration(it), it.absolutePath, false, it.lastModified() / 1000)
            }
            loading.value = false
            audios.value = list
        }
    }

    /** Deletes the files (if still there) and drops them from the list. */
    fun deleteVideos(list: List<Video>) {
        // Paths are taken on the calling thread before the coroutine runs.
        val paths = list.map { it.path }
        viewModelScope.launch(Dispatchers.IO) {
            // The result of delete is ignored, so a file that is already gone still drops out of
            // the list.
            paths.forEach { File(it).delete() }
            videos.value = videos.value.filter { it.path !in paths }
        }
    }

    fun deleteAudios(list: List<Audio>) {
        val paths = list.map { it.path }
        viewModelScope.launch(Dispatchers.IO) {
            paths.forEach { File(it).delete() }
            audios.value = audios.value.filter { it.path !in paths }
        }
    }

    /**
     * File.listFiles returns null for a missing or unreadable folder, which orEmpty turns into
     * nothing. The extension test ignores case, so CLIP.MP4 matches mp4. Sorting after flatMap
     * orders files across all folders together.
     */
    private fun listFiles(dirs: List<String>, extension: String): List<File> =
        dirs.flatMap { File(it).listFiles()?.toList().orEmpty() }
            .filter { it.isFile && it.extension.equals(extension, ignoreCase = true) }
            .sortedByDescending { it.lastModified() }

    /**
     * Any exception while reading the duration yields 0.
     */
    private fun duration(file: File): Long =
        runCatching { MediaFileUtils.getMediaDuration(file.absolutePath) }.getOrDefault(0L)
}
