/*
 * Holds the state of a music picker and drives one MediaPlayer. Song lists, search text, the
 * selected and current item, playback position and playing state are all exposed as StateFlows.
 * Device songs are read from MediaStore inside runOnIO and published on the main thread, and
 * filterSongs publishes filtered copies without changing the lists. play resets the player and
 * prepares it asynchronously with MusicPreparedListener, resume schedules MusicProgressTask every
 * 100 ms until pause or the next play cancels it, and splitMusic suspends until an external audio
 * cut finishes.
 */
package com.dorvetor.videoslideshow.videomaker.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.extension.hasAudioPermission
import app.extension.runOnIO
import kotlinx.coroutines.flow.MutableStateFlow
import app.frame.LoadPopularMusicJob
import app.frame.MusicPreparedListener
import app.frame.MusicProgressTask
import app.media.MediaFileUtils
import command.CommandRunner
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.util.ArrayList
import java.util.Timer
import kotlin.coroutines.resume

class MusicViewModel : ViewModel() {
    /**
     * Only one player is used: play reuses it through reset instead of creating a new one.
     */
    lateinit var mediaPlayer: MediaPlayer
    lateinit var selectedSongFlow:MutableStateFlow<MusicItem?>
    lateinit var songs:ArrayList<MusicItem>
    lateinit var deviceSongs:ArrayList<MusicItem>

    lateinit var searchQueryFlow: MutableStateFlow<String>
    lateinit var songsFlow: MutableStateFlow<ArrayList<MusicItem>>
    lateinit var deviceSongsFlow: MutableStateFlow<ArrayList<MusicItem>>
    lateinit var positionFlow: MutableStateFlow<Long>
    lateinit var currentItemFlow: MutableStateFlow<MusicItem?>
    lateinit var currentIndexFlow: MutableStateFlow<Int>
    lateinit var playingFlow: MutableStateFlow<Boolean>

    /**
     * This is the item last passed to play; resume will not keep playing while it is null.
     */
    @JvmField var currentMusic: MusicItem? = null
    /**
     * seekToCurrent sets this to the item's audioStartTime and copies it into positionFlow.
     */
    @JvmField var positionMs: Long = 0
    /**
     * Non-null only while a progress timer is scheduled; cancelPositionTimer sets it back to null,
     * so calling it twice does nothing more.
     */
    var positionTimer: Timer? = null

    init {
        mediaPlayer = MediaPlayer()
        mediaPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )

        selectedSongFlow = MutableStateFlow<MusicItem?>(null)
        songs = arrayListOf()
        deviceSongs = arrayListOf()
        searchQueryFlow = MutableStateFlow("")
        // At first the flow holds the same list object as songs; getAllSongsInDevice and
        // filterSongs later publish new list objects.
        songsFlow = MutableStateFlow(songs)
        deviceSongsFlow = MutableStateFlow(deviceSongs)
        positionFlow = MutableStateFlow(0L)
        currentItemFlow = MutableStateFlow<MusicItem?>(currentMusic)
        // -1 means nothing has been played yet; play stores the position it is given.
        currentIndexFlow = MutableStateFlow(-1)
        playingFlow = MutableStateFlow(false)

        // Started from the constructor through viewModelScope.runOnIO, with this view model and
        // null arguments.
        viewModelScope.runOnIO { LoadPopularMusicJob(this@MusicViewModel, null).invoke(null) }
    }

    /**
     * resume and play call this before they schedule anything, so at most one timer they created
     * is running.
     */
    fun cancelPositionTimer() {
        positionTimer?.cancel()
        positionTimer = null
    }

    /**
     * Replaces songs with every device audio file of at least 3 s, sorted by title; without audio
     * permission an empty list is published. The lint Range check is suppressed because
     * getColumnIndex may return -1.
     */
    @SuppressLint("Range")
    fun getAllSongsInDevice(context: Context) {
        viewModelScope.runOnIO {
            val listSong = arrayListOf<MusicItem>()
            if (context.hasAudioPermission)
            {
                // Column order matters: the loop reads DISPLAY_NAME at index 0 and DATA at index
                // 2.
                val projection = arrayOf(MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.DATA,MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DURATION)
                val musicUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

                val sortOrder = "${MediaStore.Audio.AudioColumns.TITLE}"

                val cursor = context.contentResolver.query(musicUri, projection, null,null, sortOrder)
                try {
                    if (cursor != null)
                    {
                        cursor.moveToFirst()
                        while (!cursor.isAfterLast) {
                            val duration = cursor.getLong(cursor.getColumnIndex(MediaStore.Audio.Media.DURATION));
                            // Example: a 2,500 ms clip is skipped and a 3,000 ms clip is kept.
                            if (duration >= 3 * 1000) {
                                val musicItem = MusicItem()
                                // trimToFileName cuts at the first dot, so "my.song.mp3" becomes
                                // "my".
                                musicItem.name = trimToFileName(cursor.getString(0));
                                musicItem.path = cursor.getString(2);
                                // The end time starts at the full duration, so an unedited item
                                // covers the whole file.
                                musicItem.audioEndTime = duration
                                musicItem.duration = duration
                                Log.d("devuser", "path: ${musicItem.path} = ${musicItem.duration}")
                                listSong.add(musicItem)
                            }
                            cursor.moveToNext();
                        }
                    }
                }
                catch (e:Exception) {

                    // After a read error the songs already collected are kept and still published.
                    e.printStackTrace()
                }finally {
                    if (cursor != null)
                        cursor.close()
                }

            }
            withContext(Dispatchers.Main) {
                // The earlier list is replaced, not appended to, and filterSongs filters this new
                // list.
                songs = listSong
                songsFlow.value = songs
            }
        }

    }

    /**
     * play pauses the player and stops the timer first, so no tick reports the old song. It then
     * publishes the item and index and prepares the new source. play never calls start itself and
     * does not change playingFlow.
     */
    fun play(context: Context, musicItem: MusicItem, position: Int) {
        mediaPlayer.pause()
        cancelPositionTimer()

        currentMusic = musicItem
        currentItemFlow.value = currentMusic
        currentIndexFlow.value = position

        try {
            val uri = Uri.parse(musicItem.path)
            // MediaPlayer only accepts setDataSource in its idle state, so reset must come first
            // when a source is already loaded.
            mediaPlayer.reset()
            mediaPlayer.setDataSource(context, uri)
            mediaPlayer.setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            mediaPlayer.setOnPreparedListener(MusicPreparedListener(this))
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            // A bad path only prints the error, while currentItemFlow and currentIndexFlow already
            // point at the new item.
            e.printStackTrace()
        }
    }


    fun togglePlayPause() {
        // The choice follows playingFlow, not mediaPlayer.isPlaying.
        if (playingFlow.value) pause() else resume()
    }

    /**
     * Shows only the songs whose title contains query, ignoring case; the lists keep every song.
     */
    fun filterSongs(query: String, context: Context) {
        // An empty query matches every title because contains("") is true, so clearing the search
        // shows both full lists.
        searchQueryFlow.value = query
        songsFlow.value = ArrayList(songs.filter { it.getDisplayName(context).contains(query, true) })
        deviceSongsFlow.value = ArrayList(deviceSongs.filter { it.getDisplayName(context).contains(query, true) })
    }

    /**
     * Cuts audioStartTime..audioEndTime of musicItem into MusicSplit/<name>_<ms>.m4a and returns
     * it as a new whole-length item. A failed cut is logged and cancels the caller; cancelling
     * the caller stops the command.
     */
    suspend fun splitMusic(context: Context, musicItem: MusicItem): MusicItem =
        suspendCancellableCoroutine { continuation ->
            val dir = File(context.getExternalFilesDir(null), "MusicSplit")
            dir.mkdirs()
            // A millisecond timestamp in the name keeps repeated cuts of the same song from
            // overwriting each other.
            val output = "${dir.absolutePath}${File.separator}${musicItem.name}_${System.currentTimeMillis()}.m4a"
            val builder = CommandRunner.Builder()
            builder.command = CommandRunner.cutAudio(musicItem.path, musicItem.audioStartTime, musicItem.audioEndTime, output)
            builder.listener = object : CommandRunner.Listener {
                override fun onSuccess() {
                    // The duration is read from the written file, not computed as end minus start.
                    val duration = MediaFileUtils.getMediaDuration(output)
                    continuation.resume(MusicItem(null, output, musicItem.name, duration, duration, musicItem.localizedId, 337))
                }

                override fun onFailure() {
                    Log.e("splittrace", "splitMusic failed: $output")
                    continuation.cancel()
                }
            }
            val runner = builder.build()
            // The handler is registered before execute, so a cancellation that arrives while the
            // command runs reaches the runner.
            continuation.invokeOnCancellation { runner.cancelled = true }
            runner.execute()
        }

    fun pause() {
        playingFlow.value = false
        mediaPlayer.pause()
        // The timer stops too, so positionFlow does not change while paused.
        cancelPositionTimer()
    }

    fun resume() {
        playingFlow.value = true
        mediaPlayer.start()
        // With nothing loaded, pause undoes the start and sets playingFlow back to false.
        if (currentMusic == null) {
            pause()
        } else {
            cancelPositionTimer()
            positionTimer = Timer()
            // The first tick runs at once, then about ten more run each second.
            positionTimer?.schedule(MusicProgressTask(this), 0L, 100L)
        }
    }

    companion object {
        /**
         * Pauses, then returns the player and position to the current item's audioStartTime; with
         * no current item it only pauses.
         */
        @JvmStatic
        fun seekToCurrent(obj: MusicViewModel) {
            obj.pause()
            obj.currentMusic?.run {
                obj.mediaPlayer.seekTo(audioStartTime.toInt())
                obj.positionMs = audioStartTime
                obj.positionFlow.value = obj.positionMs
            }
        }

        /**
         * Loại đi các ký tự , đặc biệt ở đầu và cuối tên file
         * không loại bỏ ký tự đặc biệt ở giữa
         */
        fun trimToFileName(input: String) : String {
            var inputStr = input
            // Everything from the first dot on is dropped, not only the extension: "a.b.mp3"
            // becomes "a".
            if (inputStr.contains(".")) {
                inputStr = inputStr.substring(0, inputStr.indexOf("."))
            }

            // i and j move inward from both ends; firstFound switches the scan from the left end
            // to the right end once i reaches a non-blank char.
            var i = 0
            var j = inputStr.length - 1
            var firstFound= false
            while (i <= j) {
                val index = if (firstFound) j else i
                val part = inputStr[index]
                // Any char at or below U+0020 counts as blank: space, tab, newline and other
                // control chars.
                var isTrimChar = part <='\u0020'
                if (isTrimChar) {
                    if (!firstFound) {
                        i++
                    } else {
                        j--
                    }
                } else {
                    if (!firstFound) {
                        firstFound = true
                    } else {
                        break
                    }
                }
            }

            // Example "  song\t": i stops at 2 and j moves from 6 to 5, giving "song". Empty or
            // all-blank input ends with i = j + 1 and gives "".
            return inputStr.subSequence(i, j+1).toString()
        }
    }
}
