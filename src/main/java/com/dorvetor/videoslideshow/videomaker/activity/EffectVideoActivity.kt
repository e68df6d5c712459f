/*
 * Previews a chosen video through a GPU-filtered ExoPlayer view, plays a separate music track
 * beside it, and turns edit settings from a shared view model into live preview changes and export
 * data. start() puts the video into the intent. setupUi reads it, prepares and starts the video
 * player, and builds the GL view sized from the video's metadata. observer() launches one
 * collector per view-model flow, and the filter-related collectors rebuild or tune glFilter and
 * combinedFilter and then install the result on gpuPlayerView. setPlaying is the single switch
 * that moves both players, the filter timer, the overlay animation and the seek-bar refresh
 * together, and Save copies the current view-model values into dataSave before handing control to
 * the ad manager.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.util.Log
import com.dorvetor.videoslideshow.videomaker.model.MusicItem
import com.dorvetor.videoslideshow.videomaker.model.Video
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import com.google.android.exoplayer2.MediaItem

import app.adapter.EditVideoToolAdapter
import app.listeners.EffectTabSelector

import ads.NoVideoInterstitialAdManager

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.URLUtil
import android.widget.SeekBar

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bumptech.glide.Glide
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlFilterGroup
import com.daasuu.gpuv.egl.filter.GlLutFilter
import com.daasuu.gpuv.egl.more_filter.FilterTimable
import com.daasuu.gpuv.player.GPUPlayerView
import com.google.android.exoplayer2.Player
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel

import dagger.hilt.android.AndroidEntryPoint

import binding.ActivityEffectVideoBinding

import android.widget.Toast
import app.extension.gone
import app.extension.toast
import app.extension.visible

import app.effects.EffectFactory

import app.effect.EffectToolFragment
import app.effect.FilterVideoFragment
import app.effect.MagicVideoFragment
import app.effect.MusicVideoFragment

import java.io.File
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.player.ExoPlayerAudio
import app.player.ExoPlayerVideoEdit

import app.enums.AspectRatio

import app.util.TimeFormatter

import app.frame.ExportState
import app.media.StoragePaths
import app.media.setDebouncedClickListener

import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy

@AndroidEntryPoint
class EffectVideoActivity : Hilt_EffectVideoActivity<ActivityEffectVideoBinding>() {

    /**
     * Background timer that advances filterTime while playing; it is null whenever playback is
     * paused or before the first start.
     */
    private var timer: Timer? = null
    /**
     * Created in setUoGlPlayerView and null until then, so the filter collectors' safe calls skip
     * installing a filter before the view exists.
     */
    private var gpuPlayerView: GPUPlayerView? = null
    /**
     * Display size of the video after the rotation swap in setUoGlPlayerView. It stays 0 until
     * that method runs or when the metadata has no value, and it is copied into dataSave on save.
     */
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0

    private lateinit var toolAdapter: EditVideoToolAdapter

    /**
     * videoPlayer shows the picture and audioPlayer plays the separate music track; setPlaying
     * drives both together.
     */
    @Inject
    lateinit var videoPlayer: ExoPlayerVideoEdit

    @Inject
    lateinit var audioPlayer: ExoPlayerAudio

    /**
     * Set when the user starts dragging the seek bar and read when the drag ends, so playback
     * resumes only if it was running before.
     */
    private var wasPlayingBeforeSeek = false

    lateinit var videoPlay: Video
    /**
     * The effect alone, kept apart so time and intensity updates reach it directly; null until
     * prepareFilters first runs.
     */
    private var glFilter: app.filter.GlFilter? = null
    /**
     * What is actually installed on the GL view: either the effect itself, or the effect followed
     * by effectState.
     */
    private var combinedFilter: GlFilter? = null
    /**
     * Animation phase fed to timable filters, kept from 0 up to just under 1. It is not reset on
     * pause, so resuming continues from the same phase.
     */
    private var filterTime = 0f

    val effectVideoViewModel: EffectVideoViewModel by viewModels()

    /**
     * Period in milliseconds of the seek-bar refresh loop in runnableShowView.
     */
    private var updateIntervalMs = 50L
    /**
     * Stays RATIO_1_1 until setUoGlPlayerView measures the video, and selects the folder that
     * static overlay images are loaded from.
     */
    private var aspectRatio: AspectRatio = AspectRatio.RATIO_1_1
    /**
     * LUT filter taken from the view model's cropRect flow; it becomes the second member of the
     * filter group whenever the selected filter is not none.
     */
    private var effectState = GlLutFilter()

    /** Repeat count of the effect animation; a newly chosen effect starts again at 0 (AnimItemEmitter). */
    var repeatValue = 0

    override fun createBinding() = ActivityEffectVideoBinding.inflate(layoutInflater)

    /**
     * Rebuilds both filter fields from the current view-model state. The effect comes from
     * contrastIndex, and a filter named none, in any letter case, means the effect is used alone
     * with no LUT after it. Callers install combinedFilter on the GL view afterwards, since this
     * method does not.
     */
    fun prepareFilters() {
        val filter = EffectFactory.INSTANCE.createEffect(effectVideoViewModel.contrastIndex.value, this)
        glFilter = filter
        combinedFilter =
            if (effectVideoViewModel.filter.name.equals("none", true))
                filter
            else GlFilterGroup(listOf(filter, effectState))
    }

    /**
     * Keeps the video player, the music player, the filter timer, the overlay animation and the
     * seek-bar refresh in step. Pausing cancels the timer but keeps filterTime. runnableShowView
     * is run once right away and also posted after updateIntervalMs, and it reposts itself only
     * while the video plays, so the refresh loop ends on its own after a pause.
     */
    fun setPlaying(play: Boolean) {
        videoPlayer.player.playWhenReady = play
        audioPlayer.player.playWhenReady = play
        if (binding != null) {
            if (play) {
                startFilterTimer()
                binding!!.btnPause.gone()
                binding!!.btnPause.setImageResource(R.drawable.ic_pause_item_music)
                binding!!.animEffect.playAnimation()
            } else {
                timer?.cancel()
                timer = null

                binding!!.btnPause.visible()
                binding!!.btnPause.setImageResource(R.drawable.ic_play_item_music)
                binding!!.animEffect.pauseAnimation()
            }
            binding!!.timeSeekBar.postDelayed(runnableShowView, updateIntervalMs)
        }
        runnableShowView.run()
    }

    /**
     * Replaces any running timer, so at most one timer from this method ticks at a time.
     * java.util.Timer runs its task on its own background thread, so setTime is called off the
     * main thread. With a 20 ms period, a full phase cycle takes about 60 ticks, roughly 1.2
     * seconds. Only filters that implement FilterTimable are driven.
     */
    fun startFilterTimer() {
        timer?.cancel()
        timer = null
        timer = Timer()

        // Advances the animated filter time by one sixtieth per tick and wraps it at 1
        timer?.schedule(object : TimerTask() {
            override fun run() {
                filterTime += 0.016666668f
                if (filterTime >= 1.0f) {
                    filterTime = 0.0f
                }
                // Copied to a local so the type check and the call use the same object, even if
                // the main thread swaps glFilter between them.
                val filter = glFilter
                if (filter is FilterTimable) {
                    filter.setTime(filterTime)
                }
            }
        }, 0L, 20L)
    }

    /**
     * Called after every filter change. While paused no timer is started, so the phase stays
     * frozen until setPlaying(true).
     */
    private fun restartTimerIfPlaying() {
        if (videoPlayer.isPlaying()) {
            startFilterTimer()
        }
    }

    /**
     * Shows the static overlay image for a selected index, and index 0 clears and hides it.
     * Otherwise the path is Filter/F_<index>/<ratio>/F_<index>.png under the external files dir,
     * with colons in the ratio turned into underscores; for index 3 and a ratio written 9:16 it
     * ends in Filter/F_3/9_16/F_3.png. When that file is missing nothing changes, so the
     * previously shown image stays on screen.
     */
    private fun handlerStaticEffect(position: Int) {
        if (position == 0) {
            binding!!.imgEffect.setImageDrawable(null)
            binding!!.imgEffect.gone()
        } else {
            val ratio = aspectRatio.data.replace(":", "_")
            // Creating the folder only makes the directory; it does not fill it with images.
            val folder = File("${MyApp.instance?.getExternalFilesDir(null)}/Filter")
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val separator = File.separator
            val path =
                "${folder.absolutePath}${separator}F_$position$separator$ratio${separator}F_$position.png"
            Log.e("HNV123", "handlerStaticEffect: $path")
            if (File(path).exists()) {
                binding!!.imgEffect.visible()
                Glide.with(binding!!.imgEffect).load(path).into(binding!!.imgEffect)
            }
        }
    }

    /**
     * Builds the GL preview on top of the already prepared video player, then sizes its wrapper
     * from the video's metadata. If the metadata cannot be read, the activity shows an error and
     * finishes. Otherwise it ends by setting aspectRatio, falling back to RATIO_1_1 when fromSize
     * finds no match.
     */
    fun setUoGlPlayerView() {
        val gpuPlayerView = GPUPlayerView(this, null)
        this.gpuPlayerView = gpuPlayerView
        gpuPlayerView.setSimpleExoPlayer(videoPlayer.player)
        binding!!.layoutMovieWrapper.addView(gpuPlayerView)

        // The source path comes from the view model's input video, which setupUi sets before
        // calling this method.
        val data = MediaMetadataRetriever()
        try {
            data.setDataSource(this.effectVideoViewModel.getInputVideo().path)
        } catch (e: Exception) {
            e.printStackTrace()
            data.release()
            toast(getString(R.string.tv_video_error), Toast.LENGTH_SHORT)
            finish()
            return
        }

        // Rotated videos report width and height swapped
        if (data.extractMetadata(24) == "90" || data.extractMetadata(24) == "270") {
            videoWidth = data.extractMetadata(19)?.toInt() ?: 0
            videoHeight = data.extractMetadata(18)?.toInt() ?: 0
        } else {
            videoWidth = data.extractMetadata(18)?.toInt() ?: 0
            videoHeight = data.extractMetadata(19)?.toInt() ?: 0
        }
        // Released on the success path as well; the failure path above releases before returning.
        data.release()

        Log.e("HNV123", "setUoGlPlayerView: $videoWidth$videoHeight")

        // The longer side takes the full screen width and the other side is scaled to keep
        // the video's proportions. For a 1080x1920 video and a value of 1000, the width becomes
        // 1000 * 1080 / 1920 = 562. Multiplying before dividing keeps integer truncation to the
        // last step.
        if (videoHeight > videoWidth) {
            binding!!.layoutMovieWrapper.layoutParams?.height =
                resources.displayMetrics.widthPixels
            binding!!.layoutMovieWrapper.layoutParams?.width =
                resources.displayMetrics.widthPixels * videoWidth / videoHeight
        } else {
            binding!!.layoutMovieWrapper.layoutParams?.width =
                resources.displayMetrics.widthPixels
            binding!!.layoutMovieWrapper.layoutParams?.height =
                resources.displayMetrics.widthPixels * videoHeight / videoWidth
        }

        // Posting queues the layout request on the main thread after the current work, so the new
        // layout params set above are picked up.
        binding!!.frameLayout.post {
            binding!!.layoutMovieWrapper.requestLayout()
        }
        aspectRatio = AspectRatio.fromSize(videoWidth, videoHeight) ?: AspectRatio.RATIO_1_1
    }

    /**
     * Order matters here: the input video is stored in the view model before the player is
     * prepared and before setUoGlPlayerView reads getInputVideo(). Without the intent extra the
     * method returns early, leaving the player unprepared and the seek bar and banner unset.
     */
    override fun setupUi() {
        toolAdapter = EditVideoToolAdapter(this, EffectTabSelector(this))
        binding!!.toolRV.layoutManager = SpeedyLinearLayoutManager(this)
        binding!!.toolRV.adapter = toolAdapter
        binding!!.viewPager.adapter = PreviewPagerAdapter(this)
        // Swiping is off and all four pages are kept alive, so tool pages change only from code
        // and keep their state when switched.
        binding!!.viewPager.isUserInputEnabled = false
        binding!!.viewPager.offscreenPageLimit = 4

        hideStatusBar()

        videoPlay = intent.getParcelableExtra<Video>("extra_video_preview") ?: return

        effectVideoViewModel.inputVideo = videoPlay
        Log.e("hnv4454544", "setDataSource: ")

        videoPlay.path?.let { inputPath ->
            videoPlayer.apply {
                // The listener is removed first and added again at the end, so it is registered
                // only once even if setup runs again.
                player.removeListener(listener)
                player.setPlaybackSpeed(1.0f)
                val filePath = File(inputPath)
                // A missing file skips preparation and leaves the listener detached. Any exception
                // while building the source leaves mediaSource null, and the player is then not
                // prepared.
                if (filePath.exists()) {
                    val uri = Uri.fromFile(filePath)
                    var mediaSource: ProgressiveMediaSource? = null
                    try {
                        val dataSourceFactory = DefaultDataSource.Factory(this.context)
                        val mediaItem = MediaItem.fromUri(uri)
                        mediaSource = ProgressiveMediaSource.Factory(
                            dataSourceFactory,
                            DefaultExtractorsFactory()
                        ).setDrmSessionManagerProvider(DefaultDrmSessionManagerProvider())
                            .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy())
                            .setContinueLoadingCheckIntervalBytes(1048576)
                            .createMediaSource(mediaItem)
                    } catch (e: Exception) {
                    }
                    if (mediaSource != null) {
                        player.prepare(mediaSource)
                        player.repeatMode = 0
                    }
                    player.addListener(listener)
                }
            }
            videoPlayer.run {
                // Speed comes from the view model, so a value chosen earlier is applied before
                // playback starts.
                player.setPlaybackSpeed(effectVideoViewModel.speedVideo.value)
                player.addListener(object : Player.Listener {})
                setPlaying(true)

                binding?.run {
                    // The seek bar works in milliseconds: its max is the video duration, and its
                    // progress maps straight to seekTo positions.
                    timeSeekBar.max = videoPlay.duration.toInt()
                    tvTimeEnd.text = TimeFormatter.format(videoPlay.duration)
                    timeSeekBar.postDelayed(runnableShowView, updateIntervalMs)
                    runnableShowView.run()
                }
            }

            setUoGlPlayerView()
        }

        effectVideoViewModel.dataSave.video = videoPlay
        binding!!.tvTitleVideo.text = videoPlay.title

        binding!!.timeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            // Progress updates set from code by runnableShowView are ignored, so only drags seek.
            // The music stays aligned by wrapping the position by the track length: at 95000 ms
            // with a 40000 ms track, the audio seeks to 15000 ms.
            override fun onProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean) {
                if (fromUser.not()) return

                val positionMs = position.toLong()
                binding!!.tvTimeStart.text = TimeFormatter.format(positionMs)
                videoPlayer.seekTo(positionMs)

                if (effectVideoViewModel.musicItem.value.path.isNotEmpty()) {
                    val duration = effectVideoViewModel.musicItem.value.duration
                    if (positionMs < duration) {
                        audioPlayer.seekTo(positionMs)
                    } else {
                        audioPlayer.seekTo(positionMs % duration)
                    }
                }
            }

            // Only the video is paused here. The music keeps its playWhenReady until
            // onStopTrackingTouch calls setPlaying, which sets both players.
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                wasPlayingBeforeSeek = videoPlayer.isPlaying()
                CoroutineScope(Dispatchers.Main).launch {
                    videoPlayer.player.playWhenReady = false
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setPlaying(wasPlayingBeforeSeek)
            }
        })

        loadBannerAd(binding?.adContainerView)
    }

    override fun setupToolbar() {
        // Tapping the preview toggles playback based on the video player's state alone.
        binding!!.frameLayout.setOnClickListener {
            setPlaying(!videoPlayer.isPlaying())
        }

        binding!!.ivBack.setOnClickListener {
            finish()
        }

        // Playback is paused first, then dataSave is cleared and refilled from the current
        // view-model values and the measured size, with the field pairs copied as written.
        // musicItem is set after the block, so clear() cannot wipe it. The ad manager then
        // receives an OpenExportFromEffectAction for this activity.
        binding!!.tvSave.setDebouncedClickListener {
            setPlaying(false)
            Log.e("HNV123", "prepareExport: " + videoWidth + videoHeight)
            with(effectVideoViewModel.dataSave) {
                clear()
                video = effectVideoViewModel.getInputVideo()
                this.width = this@EffectVideoActivity.videoWidth
                this.height = this@EffectVideoActivity.videoHeight
                speed = effectVideoViewModel.speedVideo.value
                musicVolume = effectVideoViewModel.saturation.value
                effectId = effectVideoViewModel.contrastIndex.value
                animItem = effectVideoViewModel.overlay.value
                filterIndex = effectVideoViewModel.selectedIndex.value
                filterStrength = effectVideoViewModel.alphaLevel.value
                intensity = effectVideoViewModel.speed.value
                effectSource = effectVideoViewModel.filter
                videoVolume = effectVideoViewModel.zoom.value
            }
            effectVideoViewModel.dataSave.musicItem = effectVideoViewModel.musicItem.value
            NoVideoInterstitialAdManager.instance.showAd(
                this@EffectVideoActivity, OpenExportFromEffectAction(this@EffectVideoActivity)
            )
        }
    }

    /**
     * Each view-model flow gets its own coroutine in lifecycleScope, which is cancelled when the
     * activity is destroyed. Collectors that change the effect, its intensities or the LUT finish
     * by installing combinedFilter. selectedIndex only swaps the static overlay, and speedVideo
     * changes the video player's speed but not the music's.
     */
    override fun observer() {
        lifecycleScope.launch {
            AnimItemCollector(effectVideoViewModel.overlay, this@EffectVideoActivity).collect()
        }
        lifecycleScope.launch {
            effectVideoViewModel.saturation.collect { }
        }
        lifecycleScope.launch {
            collectSecondIntensity(effectVideoViewModel.brightness)
        }
        lifecycleScope.launch {
            effectVideoViewModel.alphaLevel.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.contrastIndex.collect {
                prepareFilters()
                restartTimerIfPlaying()
                gpuPlayerView?.setGlFilter(combinedFilter)
            }
        }
        lifecycleScope.launch {
            effectVideoViewModel.selectedIndex.collect { position ->
                handlerStaticEffect(position)
            }
        }
        lifecycleScope.launch {
            collectIntensity(effectVideoViewModel.blurRadius)
        }
        lifecycleScope.launch {
            collectFilterSelect(effectVideoViewModel.cropRect)
        }
        lifecycleScope.launch {
            collectMusicItem(effectVideoViewModel.musicItem)
        }
        lifecycleScope.launch {
            effectVideoViewModel.speedVideo.collect { speed ->
                videoPlayer.player.setPlaybackSpeed(speed)
            }
        }
        lifecycleScope.launch {
            effectVideoViewModel.zoom.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.selectedTime.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.effectType.collect { }
        }
    }

    /**
     * While the export progress bar is showing, this shows a save-failed message, marks effectType
     * as CANCEL, hides the bar and deletes the file in videoEffectDir named after the input
     * video's file name. Otherwise it closes the activity.
     */
    override fun onAdLoaded() {
        if (binding!!.progressBarNew.isShown) {
            toast(getString(R.string.save_failed), Toast.LENGTH_SHORT)
            effectVideoViewModel.effectType.value = ExportState.CANCEL
            binding!!.progressBarNew.gone()
            File(
                File(StoragePaths.videoEffectDir),
                URLUtil.guessFileName(effectVideoViewModel.dataSave.video.path, null, null)
            ).delete()
        } else {
            finish()
        }
    }

    /**
     * Refreshes the seek bar and start-time label from the video position, and reposts itself
     * every updateIntervalMs only while playing. Any exception, such as binding being null after
     * teardown, is caught and printed, which also ends the loop.
     */
    private val runnableShowView = object : Runnable {
        override fun run() {
            try {
                if (videoPlayer.isPlaying()) {
                    val player = videoPlayer.player
                    binding!!.timeSeekBar.progress = player.currentPosition.toInt()
                    binding!!.tvTimeStart.text = TimeFormatter.format(player.currentPosition)
                    binding!!.timeSeekBar.postDelayed(this, updateIntervalMs)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * When the music player becomes ready, it jumps to the video's position wrapped by the track
     * length, so music started mid-video lines up. With the video at 70000 ms and a 30000 ms
     * track, the music starts at 10000 ms. An empty path means no track, and nothing is done.
     */
    private val audioListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val audio = effectVideoViewModel.musicItem.value
            if (playbackState == Player.STATE_READY) {
                if (audio.path.length > 0) {
                    audioPlayer.seekTo(videoPlayer.player.currentPosition % audio.duration)
                }
            }
        }
    }

    /**
     * setPlaying(false) pauses both players and stops the timer. onResume does not restart
     * playback, so the preview stays paused after returning.
     */
    override fun onPause() {
        super.onPause()
        setPlaying(false)
        timer?.cancel()
        timer = null
    }

    /**
     * Pending refresh callbacks are removed so runnableShowView does not run after the views go
     * away, and the music listener is detached before super.onDestroy().
     */
    override fun onDestroy() {
        audioPlayer.player.removeListener(audioListener)
        binding?.timeSeekBar?.apply {
            progress = 0
            max = 0
            removeCallbacks(runnableShowView)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    inner class PreviewPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * Positions 0 to 3 must match the pages EffectTabSelector picks. Any other position
         * falls back to the filter page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> MagicVideoFragment()
                1 -> EffectToolFragment()
                2 -> FilterVideoFragment()
                3 -> MusicVideoFragment()
                else -> MagicVideoFragment()
            }
        }

        /**
         * Fixed at four pages, matching the when branches in createFragment and the offscreen
         * limit in setupUi.
         */
        override fun getItemCount(): Int {
            return 4
        }
    }

    companion object {
        /**
         * The video is passed under the same extra key that setupUi reads; without it, setupUi
         * returns early.
         */
        fun start(context: Context, video: Video) {
            val intent = Intent(context, EffectVideoActivity::class.java)
            intent.putExtra("extra_video_preview", video)
            context.startActivity(intent)
        }
    }

    suspend fun collectFilterState(flow: Flow<Int>) {
        flow.collect(FilterUpdateCollector())
    }

    /**
     * Each collect helper suspends for as long as the flow keeps emitting, so callers launch it in
     * its own coroutine, as observer does.
     */
    suspend fun collectFilterSelect(flow: Flow<GlLutFilter>) {
        flow.collect(FilterSelectUpdateCollector())
    }

    suspend fun collectIntensity(flow: Flow<Float>) {
        flow.collect(IntensityUpdateCollector())
    }

    suspend fun collectSecondIntensity(flow: Flow<Float>) {
        flow.collect(SecondIntensityUpdateCollector())
    }

    suspend fun collectMusicItem(flow: Flow<MusicItem>) {
        flow.collect(MusicItemUpdateCollector())
    }

    private inner class FilterUpdateCollector : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Only the change matters here; the emitted value is not used
            prepareFilters()
            restartTimerIfPlaying()

            // Filter changes install combinedFilter, as do the intensity collectors below.
            gpuPlayerView?.setGlFilter(combinedFilter)
        }
    }

    private inner class FilterSelectUpdateCollector : FlowCollector<GlLutFilter> {
        override suspend fun emit(value: GlLutFilter) {
            // Stored before prepareFilters() and restartTimerIfPlaying() run, so both run with the
            // newly selected state already set.
            effectState = value

            prepareFilters()
            restartTimerIfPlaying()

            gpuPlayerView?.setGlFilter(combinedFilter)
        }
    }

    /**
     * Tunes the current effect in place without rebuilding it. If no effect has been built yet,
     * the value is dropped.
     */
    private inner class IntensityUpdateCollector : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            glFilter?.setIntensity(value)

            restartTimerIfPlaying()

            gpuPlayerView?.setGlFilter(combinedFilter)
        }
    }

    /**
     * Works like the intensity collector but sets the effect's second intensity; it is fed by the
     * brightness flow.
     */
    private inner class SecondIntensityUpdateCollector : FlowCollector<Float> {
        override suspend fun emit(value: Float) {
            glFilter?.setSecondIntensity(value)
            restartTimerIfPlaying()

            gpuPlayerView?.setGlFilter(combinedFilter)
        }
    }

    /**
     * A new track restarts both players from 0 and starts playback, so music and video begin
     * together. The audio listener is removed and then added, so it stays attached once across
     * repeated tracks.
     */
    private inner class MusicItemUpdateCollector : FlowCollector<MusicItem> {
        override suspend fun emit(value: MusicItem) {
            Log.e("DEV123", "musicItem effect_video: $value")
            // An empty path means no track: the audio player is released and flagged as released
            // instead of being prepared.
            if (value.path.isNotEmpty()) {
                audioPlayer.prepareVideo(value.path)
                videoPlayer.seekTo(0)
                audioPlayer.seekTo(0)
                setPlaying(true)
                audioPlayer.player.removeListener(audioListener)
                audioPlayer.player.addListener(audioListener)
            } else {
                val player = audioPlayer
                player.player.release()
                player.released = true
            }
        }
    }

    private inner class AudioPlayerEventListener : Player.Listener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            Log.e("dev2222", "onPlayerStateChanged audioPlayer: $playWhenReady")
            // 4: playback reached the end
            if (playbackState == 4) {
                if (binding is ActivityEffectVideoBinding) {
                    audioPlayer.seekTo(0)
                    audioPlayer.player.playWhenReady = true
                }
            }
        }
    }

    /**
     * Returns a lambda and starts nothing itself; VideoPlayerActivity is started with this video
     * and true only when the lambda is invoked.
     */
    fun videoPlayerLauncher(video: Video): () -> Unit = {
        VideoPlayerActivity.Companion.start(this, video, true)
    }
}
