/*
 * Previews one video and lets the user pick a start and end range, play only that range, and save
 * it either as a trim or as an audio extract. setupUi reads the intent extras, prepares the shared
 * player and starts thumbnail loading. setupToolbar connects the range bar and the position seek
 * bar to the view model's startTime and endTime. setupAds observes the view model's playback state
 * and position flow so the seek bar follows playback and stops at endTime. Seek bar progress is
 * always measured from startTime, not from the start of the video.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import ads.NoVideoInterstitialAdManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.media.setDebouncedClickListener
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.Video
import com.dorvetor.videoslideshow.videomaker.viewmodel.TrimVideoViewModel
import dagger.hilt.android.AndroidEntryPoint
import binding.ActivityTrimVideoBinding
import scheduling.UiCallbackAdapter
import app.extension.formatDuration
import app.extension.show
import app.util.TimeFormatter
import java.io.File
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import app.listeners.ActionClickListener2
import app.listeners.TrimBitmapResultAction
import com.dorvetor.videoslideshow.videomaker.ui.customview.RangeChangeListener

@AndroidEntryPoint
class TrimVideoActivity : Hilt_TrimVideoActivity<ActivityTrimVideoBinding>() {

	/**
	 * Both launchers send the same video extra and differ only in type_video_handle, which setupUi
	 * reads back.
	 */
	companion object {
		fun launchTrim(context: Context, video: Video) {
			context.startActivity(Intent(context, TrimVideoActivity::class.java).apply {
				putExtra("extra_video_preview", video)
				putExtra("type_video_handle", 1)
			})
		}

		fun launchExtract(context: Context, video: Video) {
			context.startActivity(Intent(context, TrimVideoActivity::class.java).apply {
				putExtra("extra_video_preview", video)
				putExtra("type_video_handle", 2)
			})
		}
	}

	val viewModel by viewModels<TrimVideoViewModel>()

	lateinit var videoPlay: Video

	// 1: trim the video, 2: extract its audio
	private var handleType = 1

	override fun createBinding(): ActivityTrimVideoBinding {
		return ActivityTrimVideoBinding.inflate(layoutInflater)
	}

	override fun setupUi() {
		applyStatusBarColor(R.color.black)
		// Without the video extra, setup stops here: videoPlay stays unset and no player is
		// prepared.
		val extraVideo = intent.getParcelableExtra<Video>("extra_video_preview")
		extraVideo ?: return
		videoPlay = extraVideo
		handleType = intent.getIntExtra("type_video_handle", 1)
		viewModel.apply {
			video = videoPlay
			// The range starts as the whole video, from 0 to its duration.
			startTime = 0
			endTime = videoPlay.duration
			slideShowPlayer.apply {
				val selectedVideoPath = videoPlay.path.toString()
				// The listener is removed first and added again below, so repeated setup leaves it
				// attached only once.
				player.removeListener(listener)
				val selectedVideoFile = File(selectedVideoPath)
				if (selectedVideoFile.exists()) {
					val videoUri = Uri.fromFile(selectedVideoFile)
					// If building the source fails, the player is not prepared, but the listener
					// is still attached.
					val mediaSource = try {
						ProgressiveMediaSource.Factory(
							DefaultDataSourceFactory(context),
							DefaultExtractorsFactory()
						).createMediaSource(MediaItem.fromUri(videoUri))
					} catch (e: Exception) {
						null
					}
					if (mediaSource != null) {
						player.prepare(mediaSource)
						player.repeatMode = Player.REPEAT_MODE_OFF
					}
					player.addListener(listener)
				}
			}
			exoPlayer = slideShowPlayer.player
			// The isReady observer in setupAds uses this value to attach exoPlayer to playerView.
			isReady.postValue(true)
		}

		val screenWidth = resources.displayMetrics.widthPixels
		val _5dp = resources.getDimension(R.dimen.dimen10).toInt()
		viewModel.apply {
			val callback = TrimBitmapResultAction(this@TrimVideoActivity)
			video?.let {
				// Thumbnails are loaded on a separate thread, and the results come back through
				// the callback.
				Thread {
					loadThumbnails(it, callback)
				}.start()
			}
		}

		loadBannerAd(binding?.adContainerView)
		// Extract mode changes only the screen title here; the save action differs in
		// setupToolbar.
		if (handleType == 2) {
			binding!!.tvNameScreen.text = getString(R.string.tv_extract_mp3)
		}
	}

	override fun setupToolbar() {
		binding!!.apply {
			binding!!.playerView.setOnClickListener(ActionClickListener2(this@TrimVideoActivity, 2))
			val startTime = viewModel.startTime
			val endTime = viewModel.endTime
			val viewVideoDuration = viewModel.video?.duration ?: 0L

			// Called when the range changes. For a range of 2000 to 7000 ms, the seek bar max
			// becomes 5000, progress resets to 0 and the player seeks to 2000.
			fun onStartEndTimeChange(startTime: Long, endTime: Long) {
				val currentTime = endTime.minus(startTime)
				viewModel.apply {
					this.startTime = startTime
					this.endTime = endTime
					exoPlayer?.seekTo(startTime)
				}
				binding!!.apply {
					seekBarCurrentTime.max = currentTime.toInt()
					seekBarCurrentTime.progress = 0
					tvCurrentTime.text = TimeFormatter.format(0)
					tvTotalTimeSeekbar.text = TimeFormatter.format(currentTime)
				}
			}

			durationThumbSeekBar.let { durationOperatorView ->
				durationOperatorView.updateTimeTexts(startTime, endTime)
				durationOperatorView.binding.tvTotalDuration.show()
				durationOperatorView.binding.tvTotalDuration.text =
					viewVideoDuration.formatDuration()
				durationOperatorView.binding.stickerSeekBar.let {
					it.show()
					it.setTotalTimeMs(viewVideoDuration)
					it.setLeftTimeMs(startTime)
					it.setRightTimeMs(endTime)
					// RangeChangeListener forwards each new left and right time to
					// onStartEndTimeChange.
					it.setChangeTimeRange(
						RangeChangeListener(
							::onStartEndTimeChange,
							durationOperatorView
						) as (Long, Long) -> Unit
					)
				}
			}
			tvTotalTimeSeekbar.text = TimeFormatter.format(viewModel.video?.duration ?: 0L)
			seekBarCurrentTime.apply {
				// The starting max is the full duration, which matches the starting range of 0 to
				// duration.
				max = viewModel.video?.duration?.toInt() ?: 0
				progress = 0
				setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
					override fun onProgressChanged(
						seekBar: SeekBar?,
						progress: Int,
						fromUser: Boolean
					) {
						// Progress set by the position collector is ignored here; only user drags
						// move the player.
						if (!fromUser) return
						viewModel.apply {
							// Progress is relative to the range start, so with startTime 2000 and
							// progress 1500 the player seeks to 3500.
							exoPlayer?.seekTo(this.startTime + progress)
						}
						binding!!.apply {
							tvCurrentTime.text = TimeFormatter.format(progress.toLong())
						}
					}

					override fun onStartTrackingTouch(seekBar: SeekBar?) {
					}

					override fun onStopTrackingTouch(seekBar: SeekBar?) {
					}
				})
			}
			tvSave.setDebouncedClickListener { v ->
				viewModel.apply {
					// Playback is stopped before the current range is copied into dataSave, which
					// is cleared first.
					progressTimer?.cancel()
					progressTimer = null
					exoPlayer?.playWhenReady = false
					dataSave.clear()
					dataSave.video = video!!
					dataSave.startTime = this.startTime
					dataSave.endTime = this.endTime
				}
				// The mode picks which action runs through the interstitial ad manager.
				when (handleType) {
					1 -> NoVideoInterstitialAdManager.Holder.INSTANCE.showAd(
						this@TrimVideoActivity,
						OpenExportFromTrimAction(this@TrimVideoActivity)
					)
					2 -> NoVideoInterstitialAdManager.Holder.INSTANCE.showAd(
						this@TrimVideoActivity,
						ExtractAudioSaveAction(this@TrimVideoActivity)
					)
				}
			}
			ivBack.setDebouncedClickListener { v ->
				finish()
			}
		}
	}

	override fun setupAds() {
		viewModel.apply {
			isPlaying.observe(this@TrimVideoActivity) { playing ->
				binding!!.ivPause.visibility = if (playing) View.GONE else View.VISIBLE
			}
			isReady.observe(this@TrimVideoActivity) {
				binding!!.playerView.player = exoPlayer
			}
			val positionFlow = currentPosition
			lifecycleScope.launch {
				// A position at or past endTime stops playback and rewinds to startTime. Otherwise
				// the offset is shown: a position of 4200 with startTime 2000 shows 2200.
				positionFlow.collect { value ->
					if (value >= viewModel.endTime) {
						stopCutVideo()
						viewModel.apply {
							exoPlayer?.seekTo(startTime)
						}
						binding!!.seekBarCurrentTime.progress = 0
						binding!!.tvCurrentTime.text = TimeFormatter.format(0)
					} else {
						val progress = value - viewModel.startTime
						binding!!.seekBarCurrentTime.progress = progress.toInt()
						binding!!.tvCurrentTime.text = TimeFormatter.format(progress)
					}
				}
			}
			isEnded.observe(this@TrimVideoActivity) {
				binding!!.tvCurrentTime.text = TimeFormatter.format(0)
				binding!!.seekBarCurrentTime.progress = 0
			}
			// At the end, playback also stops and rewinds to the trim start.
			isEnded.observe(this@TrimVideoActivity, UiCallbackAdapter(this@TrimVideoActivity, 0))
		}
	}

	/**
	 * Shared by the end-of-range check, onPause and onDestroy: shows the play icon, cancels the
	 * progress timer and pauses the player.
	 */
	fun stopCutVideo() {
		binding!!.ivPause.visibility = View.VISIBLE
		viewModel.apply {
			progressTimer?.cancel()
			progressTimer = null
			exoPlayer?.playWhenReady = false
		}
	}

	override fun onDestroy() {
		stopCutVideo()
		super.onDestroy()
	}

	override fun onPause() {
		super.onPause()
		stopCutVideo()
	}

	override fun onResume() {
		super.onResume()
	}

	/**
	 * Closes the screen when this callback fires.
	 */
	override fun onAdLoaded() {
		finish()
	}
}
