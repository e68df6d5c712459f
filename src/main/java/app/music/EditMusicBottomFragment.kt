/*
 * Bottom sheet for trimming the video's music and setting its speed and volume, working on the
 * EditVideoViewModel shared with the host activity. initView saves the current settings into
 * InfoDataMusic and wires the volume, speed and range sliders. User changes go into the view model
 * and into the player's music, while flows from the view model update the sliders and labels.
 * observerViewModel shows volume, speed and the play state in text and on the play icon. Apply
 * either closes at once when the range still covers the whole track, or shows the splitting
 * overlay and runs SplitMusicCoroutine on the IO dispatcher.
 */
package app.music

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseFragment
import app.binding.EditMusicBinding
import app.media.setDebouncedClickListener
import app.listeners.EffectClickRouter
import app.extension.formatDuration
import app.extension.show
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.app.MyApp
import com.dorvetor.videoslideshow.videomaker.base.BaseActivity
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import kotlin.math.ceil

class EditMusicBottomFragment :
    BaseFragment<EditMusicBinding>(EditMusicBinding::inflate) {

    companion object {
        const val ZERO_INDEX = 0
    }

    /**
     * Scoped to the activity, so this state outlives the fragment and stays visible to the rest of
     * the editor after the sheet closes.
     */
    val viewModel: EditVideoViewModel by activityViewModels()

    /**
     * Snapshot of range, speed and volumes taken in initView before any slider moves, so the
     * values on entry stay available while the live ones change.
     */
    @JvmField
    var originDataMusic: InfoDataMusic? = null
    @JvmField
    var isApplyingCut = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val density = requireContext().resources.displayMetrics.density
        val tabDensity = requireContext().resources.displayMetrics.density
    }

    /**
     * The view model outlives this fragment, so playback is paused and the loading flag cleared
     * here to keep the play state from staying on after the sheet is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        userVisibleHint = false
        viewModel.playerManager.pause()
        viewModel.isMusicLoading.value = false
    }

    override fun onViewCreated(view: View) {
        initView()
        setupApplyButton()
        observerViewModel()
        initView()
        setupApplyButton()
        observerViewModel()

        // Add back press handler
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            EditMusicBackCallback(this)
        )
    }

    /**
     * Playback is stopped before deciding whether to close or to cut.
     */
    override fun setupApplyButton() {
        safeBinding.tvApply.setDebouncedClickListener {
            viewModel.stopMusicPlayback()
            val music = viewModel.playerManager.music
            // Nothing was cut: the range still covers the whole track
            if (music.audioStartTime == 0L && music.audioEndTime == music.duration) {
                // For example, a track of duration 180000 with the range 0 to 180000 closes here,
                // while 0 to 120000 goes to the split job.
                dismissFragment()
            } else {
                _binding?.viewSplitting?.show()
                isApplyingCut = true

                // Runs in the fragment's lifecycle scope on the IO dispatcher, so the job is
                // cancelled if the fragment is destroyed; the fragment itself is handed to the
                // coroutine.
                lifecycleScope.launch(Dispatchers.IO) {
                    SplitMusicCoroutine(music, this@EditMusicBottomFragment, null).invoke(this, null)
                }
            }
        }
        // play
        safeBinding.imgPlayPause.setOnClickListener(EffectClickRouter(this, 1))
    }

    override fun initView() {
        val music = viewModel.playerManager.music
        val cutStartTime = music.audioStartTime
        val cutEndTime = music.audioEndTime

        originDataMusic = InfoDataMusic(
            startTime = cutStartTime,
            endTime = cutEndTime,
            speed = viewModel.playbackSpeed.value.toFloat(),
            musicVolume = viewModel.musicVolume.value.toFloat(),
            videoVolume = viewModel.playerManager.videoVolume
        )

        // SeekBar: Volume
        this@EditMusicBottomFragment.lifecycleScope.launch {
            // Volume 0.0 to 1.0 maps to progress 0 to 100, so 0.75 gives 75; setting progress here
            // does not feed back into the view model because the listener acts only on fromUser
            // changes.
            viewModel.musicVolume.collect { volume ->
                safeBinding.seekBarVolume.progress = (volume.toFloat() * 100).toInt()
            }
        }

        // SeekBar: Speed
        this@EditMusicBottomFragment.lifecycleScope.launch {
            // Turns speed back into progress with the inverse of the slider formula, rounded up so
            // that the slider's cut gives the same speed back. For example, 1.0 gives 34.
            viewModel.playbackSpeed.collect { speed ->
                safeBinding.seekBarSpeed.progress = ceil((speed.toFloat() - 0.5f) / 1.5f * 100).toInt()
            }
        }

        // seekbar volume
        safeBinding.seekBarVolume.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Progress 50 becomes volume 0.5.
                    val newVolume = safeBinding.seekBarVolume.progress / 100f
                    Log.e("HNV123", "onProgressChanged: $newVolume")
                    viewModel.setMusicVolume(newVolume)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        //seekbar speed
        safeBinding.seekBarSpeed.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps progress 0 to 100 onto speeds 0.5 to 2.0, then truncates to one
                    // decimal: progress 34 gives 0.5 + 0.51 = 1.01, cut to 1.0, and progress 100
                    // gives 2.0.
                    val raw = 0.5f + (safeBinding.seekBarSpeed.progress / 100f) * 1.5f
                    val speed = (raw * 10).toInt() / 10f
                    viewModel.setPlaybackSpeed(speed)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        // name
        val currentMusic = viewModel.playerManager.music
        // Built-in tracks show their stored name; other tracks show their display name, with the
        // cut label added when the track's path contains the MusicSplit folder in the app's
        // external files directory, which is created first if absent.
        safeBinding.tvName.text = if (currentMusic.isDefaultMusic) currentMusic.name else {
            val nameMusic = currentMusic.getDisplayName(requireContext())
            val pathMusic = currentMusic.path
            val pathDefault = "${MyApp.instance.getExternalFilesDir(null)}/MusicSplit"
            val directoryDefault = File(pathDefault)
            if (!directoryDefault.exists()) {
                directoryDefault.mkdirs()
            }
            val pathDefaultDirectory = directoryDefault.absolutePath
            if (pathMusic.contains(pathDefaultDirectory)) {
                "${nameMusic}_${getString(R.string.tv_cut)}"
            } else {
                nameMusic
            }
        }

        // time
        val duration = viewModel.musicDuration
        this@EditMusicBottomFragment.lifecycleScope.launch {
            // Collection starts each time the fragment reaches STARTED and is cancelled when it
            // drops below, so views are not updated while the sheet is stopped.
            this@EditMusicBottomFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                duration.collect {
                    safeBinding.tvDuration.text = it.toLong().formatDuration()
                }
            }
        }

        this@EditMusicBottomFragment.lifecycleScope.launch {
            this@EditMusicBottomFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The range is read again each time the fragment starts, so the labels and cut bar
                // are reset to the player's current range.
                val music = viewModel.playerManager.music
                safeBinding.tvTimeStart.text = music.audioStartTime.formatDuration()
                safeBinding.tvTimeEnd.text = music.audioEndTime.formatDuration()
                safeBinding.seekBarCut.apply {
                    this.setStartAndEndPos(music.audioStartTime, music.audioEndTime, music.duration)
                    // The start and end callbacks only update the time labels; only the range
                    // callback writes into the player's music.
                    setStartChange {
                        viewModel.stopMusicPlayback()
                    }
                    setChangingStart {
                        safeBinding.tvTimeStart.text = it.formatDuration()
                    }

                    setChangingEnd {
                        safeBinding.tvTimeEnd.text = it.formatDuration()
                    }

                    // Pauses, stores the new start and end on the player's music, seeks to the new
                    // start and plays only the music, so the trimmed part is heard from its
                    // beginning.
                    setChangeTimeRange { start, end ->
                        viewModel.playerManager.let { player ->
                            player.pause()
                            player.music.audioStartTime = start
                            player.music.audioEndTime = end
                        }
                        viewModel.playerManager.seekTo(start)
                        viewModel.playOnlyMusic()
                    }
                }
            }
        }
    }

    /**
     * Volume 0.75 shows as 75%, and speed 1.5 shows as 1.5x.
     */
    override fun observerViewModel() {
        val volume = viewModel.musicVolume
        this@EditMusicBottomFragment.lifecycleScope.launch {
            this@EditMusicBottomFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                volume.collect {
                    safeBinding.tvVolume.text = "${(it.toFloat() * 100).toInt()}%"
                }
            }
        }

        val speed = viewModel.playbackSpeed
        this@EditMusicBottomFragment.lifecycleScope.launch {
            this@EditMusicBottomFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                speed.collect {
                    safeBinding.tvSpeed.text = "${it.toFloat()}x"
                }
            }
        }

        val isPlaying = viewModel.isMusicLoading
        this@EditMusicBottomFragment.lifecycleScope.launch {
            this@EditMusicBottomFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                isPlaying.collect {
                    // True shows the pause icon and false shows the play icon; onDestroy resets
                    // the flag to false.
                    val playResourceId = if (it) R.drawable.ic_pause_music else R.drawable.ic_play_music
                    safeBinding.imgPlayPause.setImageResource(playResourceId)
                }
            }
        }
    }

    /**
     * Seeks the video back to 0 and calls the host's onAdLoaded; the host must be a BaseActivity,
     * or the cast throws ClassCastException.
     */
    fun dismissFragment() {
        Log.d("datnd", "EditMusicBottomFragment_dismissFragment_211: ")
        viewModel.seekVideo(0, false, false)
        (activity as BaseActivity<*>).onAdLoaded()
    }

    /**
     * Value holder for the snapshot taken on entry: speed and musicVolume are converted to Float
     * from the view model's flows, and videoVolume is read from the player.
     */
    data class InfoDataMusic(
        val startTime: Long,
        val endTime: Long,
        val speed: Float,
        @JvmField val musicVolume: Float,
        @JvmField val videoVolume: Float
    )
}
