package com.dorvetor.videoslideshow.videomaker.activity

import a5.g1_2

import adapter.ToolAdapter

import ads.NoVideoInterstitialAdManager

import android.content.Context
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import android.webkit.URLUtil
import android.widget.SeekBar

import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.bumptech.glide.Glide
import com.daasuu.gpuv.egl.more_filter.FilterTimable
import com.daasuu.gpuv.player.GPUPlayerView
import com.google.android.exoplayer2.Player
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.model.Video
import com.dorvetor.videoslideshow.videomaker.viewmodel.EffectVideoViewModel

import dagger.hilt.android.AndroidEntryPoint

import databinding.ActivityEffectVideoBinding

import extensions.gone
import extensions.showToastText
import extensions.visible

import filters.FilterFactory

import fragment.AdjustFragment
import fragment.AnimationFragment
import fragment.FilterFragment
import fragment.MusicFragment

import java.io.File
import java.util.Timer
import java.util.TimerTask

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import playback.AudioPlayer
import playback.VideoPlayer

import ratio.AspectRatio

import time.toSecondTime

import utils.FilePaths
import utils.bindDebouncedClick

import w6.r_2
import w6.v_2

@AndroidEntryPoint
class EffectVideoActivity : Hilt_EffectVideoActivity() {

    private var timer: Timer? = null
    private var gpuPlayerView: GPUPlayerView? = null
    private var videoWidth: Int = 0
    private var videoHeight: Int = 0

    private lateinit var toolAdapter: ToolAdapter

    @Inject
    lateinit var videoPlayer: VideoPlayer

    @Inject
    lateinit var audioPlayer: AudioPlayer

    private var wasPlayingBeforeSeek = false

    private lateinit var videoPlay: Video
    private var glFilter: w3.a_2? = null
    private var combinedFilter: w3.a_2? = null
    private var filterTime = 0f

    val effectVideoViewModel: EffectVideoViewModel by viewModels()

    private var updateIntervalMs = 50L
    private var aspectRatio: AspectRatio = AspectRatio.RATIO_1_1
    private val effectState = w3.d_2()

    override fun getViewBinding() = ActivityEffectVideoBinding.inflate(layoutInflater)

    fun prepareFilters() {
        val filter = FilterFactory.createFilter(effectVideoViewModel.filter.value, this)
        // glFilter is kept separately because the timer animates only this filter, not the
        // combined one.
        glFilter = filter
        // The filter named "none" is used alone. Any other name also layers effectState on top of
        // the filter.
        combinedFilter =
            if (effectVideoViewModel.mGlFilterName.name.equals("none", true))
                filter
            else w3.b_2(listOf(filter, effectState))
    }

    fun setPlaying(play: Boolean) {
        videoPlayer.player.i(play)
        audioPlayer.player.i(play)
        if (binding != null) {
            if (play) {
                startFilterTimer()
                binding!!.btnPause.gone()
                binding!!.btnPause.setImageResource(R.drawable.ic_pause_item_music)
                binding!!.animEffect.g()
            } else {
                timer?.cancel()
                timer = null

                binding!!.btnPause.visible()
                binding!!.btnPause.setImageResource(R.drawable.ic_play_item_music)
                binding!!.animEffect.f()
            }
            // The position poll is started both delayed and immediately. runnableShowView
            // reschedules itself only while the player is playing, so a pause ends the polling.
            binding!!.timeSeekBar.postDelayed(runnableShowView, updateIntervalMs)
        }
        runnableShowView.run()
    }

    fun startFilterTimer() {
        // The previous timer is cancelled first so that only one task ticks. Two live timers would
        // advance filterTime twice as fast.
        timer?.cancel()
        timer = null
        timer = Timer()

        // Advances the animated filter time by one sixtieth per tick and wraps it at 1
        timer?.schedule(object : TimerTask() {
            override fun run() {
                // Each tick adds 1/60 every 20 ms, so filterTime sweeps 0 to 1 in 60 ticks, about
                // 1.2 s per cycle, independent of playback speed. This runs on the Timer thread,
                // not the main thread.
                filterTime += 0.016666668f
                if (filterTime >= 1.0f) {
                    filterTime = 0.0f
                }
                val filter = glFilter
                if (filter is FilterTimable) {
                    filter.i(filterTime)
                }
            }
        }, 0L, 20L)
    }

    private fun restartTimerIfPlaying() {
        if (videoPlayer.isPlaying()) {
            startFilterTimer()
        }
    }

    private fun handlerStaticEffect(position: Int) {
        // Position 0 means no static effect, so the overlay is cleared and hidden.
        if (position == 0) {
            binding!!.imgEffect.setImageDrawable(null)
            binding!!.imgEffect.gone()
        } else {
            // The overlay path is built from the ratio with ":" turned into "_". Position 3 at
            // 16:9 gives Filter/F_3/16_9/F_3.png. If the file is absent, the overlay view is left
            // as it was.
            val ratio = aspectRatio.data.replace(":", "_")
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

    fun setUoGlPlayerView() {
        val gpuPlayerView = GPUPlayerView(this, null)
        this.gpuPlayerView = gpuPlayerView
        gpuPlayerView.setSimpleExoPlayer(videoPlayer.player)
        binding!!.layoutMovieWrapper.addView(gpuPlayerView)

        val data = MediaMetadataRetriever()
        try {
            data.setDataSource(this.effectVideoViewModel.videoPath)
        } catch (e: Exception) {
            e.printStackTrace()
            showToastText(getString(R.string.tv_video_error))
            finish()
            return
        }

        // Rotated videos report width and height swapped
        if (data.extractMetadata(24) == "90") {
            videoWidth = data.extractMetadata(19)?.toInt() ?: 0
            videoHeight = data.extractMetadata(18)?.toInt() ?: 0
        } else {
            videoWidth = data.extractMetadata(18)?.toInt() ?: 0
            videoHeight = data.extractMetadata(19)?.toInt() ?: 0
        }

        Log.e("HNV123", "setUoGlPlayerView: $videoWidth$videoHeight")

        // The longer side takes the full d_2.c(this) value and the other side is scaled to keep
        // the video's proportions. For a 1080x1920 video and a value of 1000, the width becomes
        // 1000 * 1080 / 1920 = 562. Multiplying before dividing keeps integer truncation to the
        // last step.
        if (videoHeight > videoWidth) {
            binding!!.layoutMovieWrapper.layoutParams?.height =
                com.google.gson.internal.d_2.c(this)
            binding!!.layoutMovieWrapper.layoutParams?.width =
                com.google.gson.internal.d_2.c(this) * videoWidth / videoHeight
        } else {
            binding!!.layoutMovieWrapper.layoutParams?.width =
                com.google.gson.internal.d_2.c(this)
            binding!!.layoutMovieWrapper.layoutParams?.height =
                com.google.gson.internal.d_2.c(this) * videoHeight / videoWidth
        }

        // The relayout is posted so it runs after the current layout pass has applied the new
        // width and height.
        binding!!.frameLayout.post {
            binding!!.layoutMovieWrapper.requestLayout()
        }
        // The aspect ratio is derived from the measured size and falls back to 1:1. The static
        // effect overlays are looked up by this ratio.
        aspectRatio = androidx.databinding.a_2.e(videoWidth, videoHeight) ?: AspectRatio.RATIO_1_1
    }

    override fun initComponents() {
        toolAdapter = ToolAdapter(this) { position: Int ->
            binding!!.viewPager.setCurrentItem(position, false)
        }
        binding!!.toolRV.layoutManager = SpeedyLinearLayoutManager(this)
        binding!!.toolRV.adapter = toolAdapter
        binding!!.viewPager.adapter = PreviewPagerAdapter(this)
        // Swiping is disabled, so pages change only through the tool list. A limit of 4 keeps all
        // four tool pages alive.
        binding!!.viewPager.isUserInputEnabled = false
        binding!!.viewPager.offscreenPageLimit = 4

        hideStatusBar()

        // Without the video extra, setup stops here: no player, seek listener or banner ad is set
        // up.
        videoPlay = intent.getParcelableExtra<Video>("extra_video_preview") ?: return

        effectVideoViewModel.videoPath = videoPlay.path.toString()
        Log.e("hnv4454544", "setDataSource: ")

        videoPlay.path?.let { inputPath ->
            videoPlayer.apply {
                player.p(listener)
                player.m0(1.0f)
                val filePath = File(inputPath)
                if (filePath.exists()) {
                    val uri = Uri.fromFile(filePath)
                    var mediaSource: a6.i0_2? = null
                    try {
                        val dataSourceFactory = r_2(this.context)
                        val mediaItem = g1_2.c(uri)
                        mediaSource = a6.i0_2(
                            mediaItem,
                            dataSourceFactory,
                            a5.p0_2(f5.f_2(), 1),
                            com.google.android.exoplayer2.drm.c_2().a(mediaItem),
                            v_2(),
                            1048576
                        )
                    } catch (e: Exception) {
                    }
                    if (mediaSource != null) {
                        player.j0(mediaSource)
                        player.H(0)
                    }
                    player.D(listener)
                }
            }
            videoPlayer.run {
                player.m0(effectVideoViewModel.speedVideo.value)
                player.D(object : Player.Listener {})
                setPlaying(true)

                binding?.run {
                    // The seek bar range is the video duration, so seek bar progress is read
                    // directly as milliseconds.
                    timeSeekBar.max = videoPlay.duration.toInt()
                    tvTimeEnd.text = videoPlay.duration.toSecondTime()
                    timeSeekBar.postDelayed(runnableShowView, updateIntervalMs)
                    runnableShowView.run()
                }
            }

            setUoGlPlayerView()
        }

        effectVideoViewModel.video = videoPlay
        binding!!.tvTitleVideo.text = videoPlay.name

        binding!!.timeSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, position: Int, fromUser: Boolean) {
                // Programmatic progress updates from runnableShowView also fire this callback.
                // Ignoring them prevents the player from seeking to its own position every 50 ms.
                if (fromUser.not()) return

                val positionMs = position.toLong()
                binding!!.tvTimeStart.text = positionMs.toSecondTime()
                videoPlayer.seekTo(positionMs)

                if (effectVideoViewModel.music.value.path.isNotEmpty()) {
                    val duration = effectVideoViewModel.music.value.duration
                    if (positionMs < duration) {
                        audioPlayer.seekTo(positionMs)
                    } else {
                        // Music loops under the video by wrapping the position. For example, a
                        // 95000 ms seek over a 60000 ms track lands at 35000 ms. A non-empty music
                        // path is assumed to come with a duration above zero.
                        audioPlayer.seekTo(positionMs % duration)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
                // The play state is captured before the drag pauses playback, so releasing the
                // thumb restores it.
                wasPlayingBeforeSeek = videoPlayer.isPlaying()
                CoroutineScope(Dispatchers.Main).launch {
                    videoPlayer.player.i(false)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                setPlaying(wasPlayingBeforeSeek)
            }
        })

        loadBannerAd(binding?.adContainerView)
    }

    override fun initListeners() {
        binding!!.frameLayout.setOnClickListener {
            setPlaying(!videoPlayer.isPlaying())
        }

        binding!!.ivBack.setOnClickListener {
            finish()
        }

        bindDebouncedClick(binding!!.tvSave) {
            // Playback and the filter timer are stopped before the export parameters are captured
            // from the view model.
            setPlaying(false)
            Log.e("HNV123", "prepareExport: " + videoWidth + videoHeight)
            with(effectVideoViewModel.paramsBuilder) {
                build()
                inputPath = effectVideoViewModel.videoPath
                this.videoWidth = this@EffectVideoActivity.videoWidth
                this.videoHeight = this@EffectVideoActivity.videoHeight
                speedVideo = effectVideoViewModel.speedVideo.value
                musicVolume = effectVideoViewModel.musicVolume.value
                filterPosition = effectVideoViewModel.filter.value
                animItem = effectVideoViewModel.animationItem.value
                brightnessData = effectVideoViewModel.brightness.value
                saturation = effectVideoViewModel.saturation.value
                alphaOverlayColor = effectVideoViewModel.overlayColor.value
                filter = effectVideoViewModel.mGlFilterName
            }
            effectVideoViewModel.paramsBuilder.music = effectVideoViewModel.music.value
            NoVideoInterstitialAdManager.instance.showAd(
                this@EffectVideoActivity, OpenExportFromEffectAction(this@EffectVideoActivity)
            )
        }
    }

    override fun initObservers() {
        lifecycleScope.launch {
            effectVideoViewModel.animationItem.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.saturation.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.brightness.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.overlayColor.collect { }
        }
        lifecycleScope.launch {
            // A filter change rebuilds both filters. The timer is restarted only if playback is
            // running, so a paused preview stays paused.
            effectVideoViewModel.filter.collect {
                prepareFilters()
                restartTimerIfPlaying()
            }
        }
        lifecycleScope.launch {
            effectVideoViewModel.staticEffect.collect { position ->
                handlerStaticEffect(position)
            }
        }
        lifecycleScope.launch {
            effectVideoViewModel.blur.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.blurEnabled.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.music.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.speedVideo.collect { speed ->
                videoPlayer.player.m0(speed)
            }
        }
        lifecycleScope.launch {
            effectVideoViewModel.musicVolume.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.saveProgress.collect { }
        }
        lifecycleScope.launch {
            effectVideoViewModel.saveState.collect { }
        }
    }

    override fun onAdLoaded() {
        // A visible progress bar means a save is in progress. In that case the save is cancelled
        // and its partial output file in the export directory is deleted. Otherwise the screen
        // closes.
        if (binding!!.progressBarNew.isShown) {
            showToastText(getString(R.string.save_failed))
            effectVideoViewModel.cancelSave()
            binding!!.progressBarNew.gone()
            File(
                File(FilePaths.exportDir),
                URLUtil.guessFileName(effectVideoViewModel.output, null, null)
            ).delete()
        } else {
            finish()
        }
    }

    /**
     * This syncs the seek bar and start time to the player position every updateIntervalMs while
     * playing. Exceptions are caught because it can run when binding is null.
     */
    private val runnableShowView = object : Runnable {
        override fun run() {
            try {
                if (videoPlayer.isPlaying()) {
                    val player = videoPlayer.player
                    binding!!.timeSeekBar.progress = player.a0().toInt()
                    binding!!.tvTimeStart.text = player.a0().toSecondTime()
                    binding!!.timeSeekBar.postDelayed(this, updateIntervalMs)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private val audioListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            val audio = effectVideoViewModel.music.value
            if (playbackState == Player.STATE_READY) {
                if (audio.path.length > 0) {
                    // When the video becomes ready, the audio is realigned to the current video
                    // position, wrapped by the track length as in the seek handler.
                    audioPlayer.seekTo(videoPlayer.player.a0() % audio.duration)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        setPlaying(false)
        timer?.cancel()
        timer = null
    }

    override fun onDestroy() {
        audioPlayer.player.p(audioListener)
        binding?.timeSeekBar?.apply {
            progress = 0
            max = 0
            // Pending position polls are removed so they cannot run against this activity after it
            // is destroyed.
            removeCallbacks(runnableShowView)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    inner class PreviewPagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {

        /**
         * Positions 0 to 3 must match the order of the entries in ToolAdapter. Any other position
         * falls back to the filter page.
         */
        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> FilterFragment()
                1 -> AnimationFragment()
                2 -> AdjustFragment()
                3 -> MusicFragment()
                else -> FilterFragment()
            }
        }

        override fun getItemCount(): Int {
            return 4
        }
    }

    companion object {
        fun start(context: Context, video: Video) {
            val intent = Intent(context, EffectVideoActivity::class.java)
            intent.putExtra("extra_video_preview", video)
            context.startActivity(intent)
        }
    }

}
