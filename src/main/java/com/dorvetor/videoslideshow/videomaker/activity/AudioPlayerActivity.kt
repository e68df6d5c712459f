/*
 * Plays one audio passed in the intent through an injected ExoPlayer wrapper. setupUi reads the
 * extra, fills in the title, seek range and duration, prepares the player and starts playing.
 * updatePlayState is the one switch for play and pause, and it also starts or stops the 100 ms
 * loop that copies the position onto the seek bar and time text. A player listener rewinds and
 * pauses at the end, onPause pauses, and onDestroy removes the loop and the listener.
 */
package com.dorvetor.videoslideshow.videomaker.activity

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import app.dialog.ConfirmDialog
import app.listeners.AudioDialogClickListener
import app.listeners.AudioPlayerDismissListener
import app.listeners.AudioSeekListener
import app.listeners.ClickListener
import app.listeners.DeleteAudioAction
import app.player.ExoPlayerAudio
import app.util.TimeFormatter
import binding.ActivityAudioPlayerBinding
import com.dorvetor.videoslideshow.videomaker.R
import com.dorvetor.videoslideshow.videomaker.model.Audio
import com.google.android.exoplayer2.Player
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Plays one MP3 (from My Studio, type_audio 0, or after an extract): play/pause, seek, delete,
 * and a dialog that goes home or closes the player.
 */
@AndroidEntryPoint
class AudioPlayerActivity : Hilt_AudioPlayerActivity<ActivityAudioPlayerBinding>() {

    @Inject
    lateinit var audioPlayer: ExoPlayerAudio

    private var audio: Audio? = null

    override fun createBinding(): ActivityAudioPlayerBinding {
        return ActivityAudioPlayerBinding.inflate(layoutInflater)
    }

    override fun setupUi() {
        // Without the extra nothing is set up and audio stays null, so the delete button does
        // nothing.
        val extraAudio = intent.getParcelableExtra<Audio>("extra_audio") ?: return
        audio = extraAudio
        binding.tvTitle.text = extraAudio.title
        // The seek bar's maximum is the audio's duration, in the same unit the progress loop
        // writes from the player's position.
        binding.seekBar.max = extraAudio.duration.toInt()
        binding.tvDuration.text = TimeFormatter.format(extraAudio.duration)
        audioPlayer.prepareVideo(extraAudio.path)
        audioPlayer.player.addListener(playerListener)
        updatePlayState(true)
    }

    override fun setupToolbar() {
        // Goes through the back dispatcher, so any registered back callback handles the press
        // instead of the activity finishing directly.
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        binding.btnPlayPause.setOnClickListener(ClickListener(this, 0))
        binding.seekBar.setOnSeekBarChangeListener(AudioSeekListener(this))
        binding.btnHome.setOnClickListener { showHomeDialog() }
        binding.btnDelete.setOnClickListener {
            audio?.let { current ->
                ConfirmDialog(this, getString(R.string.delete), getString(R.string.mes_delete_audio)) {
                    // Playback is paused before the delete action runs on the audio's path.
                    audioPlayer.player.playWhenReady = false
                    DeleteAudioAction(current.path, this).invoke()
                }.show()
            }
        }
    }

    /** Plays or pauses, and shows the matching icon and the position while playing. */
    fun updatePlayState(play: Boolean) {
        audioPlayer.player.playWhenReady = play
        binding.btnPlayPause.setImageResource(
            if (play) R.drawable.ic_pause_item_music else R.drawable.ic_play_item_music
        )
        // Removing first keeps at most one progress loop queued, even when play is requested
        // twice.
        binding.seekBar.removeCallbacks(progressUpdater)
        if (play) {
            binding.seekBar.post(progressUpdater)
        }
    }

    fun finishWithResult() {
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun showHomeDialog() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.txt_back_to_home)
            .setPositiveButton(R.string.txt_home, null)
            .setNegativeButton(R.string.txt_close, null)
            .create()
        dialog.show()
        // The buttons are wired after show because getButton returns them only once the dialog
        // exists. A View click listener set here replaces the dialog's own handler, so the dialog
        // closes only if these listeners dismiss it.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(AudioDialogClickListener(this, dialog, 0))
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
            .setOnClickListener(AudioPlayerDismissListener(dialog, this))
    }

    /**
     * Copies the player position to the seek bar and time text, and reposts itself every 100 ms
     * while playWhenReady is true; pausing ends the loop after its current run.
     */
    private val progressUpdater = object : Runnable {
        override fun run() {
            val position = audioPlayer.player.currentPosition
            binding.seekBar.progress = position.toInt()
            binding.timeText.text = TimeFormatter.format(position)
            if (audioPlayer.player.playWhenReady) {
                binding.seekBar.postDelayed(this, 100L)
            }
        }
    }

    private val playerListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            // At the end the track rewinds and waits paused.
            if (playbackState == Player.STATE_ENDED) {
                audioPlayer.player.seekTo(0)
                updatePlayState(false)
            }
        }
    }

    /**
     * The back handler's result: RESULT_OK with an empty intent, then finish.
     */
    override fun onAdLoaded() {
        finishWithResult()
    }

    override fun onPause() {
        super.onPause()
        updatePlayState(false)
    }

    override fun onDestroy() {
        binding.seekBar.removeCallbacks(progressUpdater)
        audioPlayer.player.removeListener(playerListener)
        super.onDestroy()
    }

    companion object {
        @JvmField
        val COMPANION = this

        /**
         * Both extras travel in the intent; setupUi reads extra_audio.
         */
        fun start(context: Context, audio: Audio, type: Int) {
            val intent = Intent(context, AudioPlayerActivity::class.java)
            intent.putExtra("extra_audio", audio)
            intent.putExtra("type_audio", type)
            context.startActivity(intent)
        }

        /**
         * Static, so Java callers can get the activity's binding without a companion reference.
         */
        @JvmStatic
        fun requireBinding(activity: AudioPlayerActivity): ActivityAudioPlayerBinding {
            return activity.binding
        }
    }
}
