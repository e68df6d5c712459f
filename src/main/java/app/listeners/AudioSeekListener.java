/*
 * Seek bar listener for the audio player screen. The bar's progress value is used directly as the
 * player position, so the bar's range must be in the player's position units.
 */
package app.listeners;

import android.widget.SeekBar;
import android.widget.TextView;

import app.util.TimeFormatter;
import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;

/** Shows the dragged position and seeks the audio player to it. */
public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final AudioPlayerActivity activity;

    public AudioSeekListener(AudioPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Programmatic progress updates are ignored, so code that moves the bar during playback
        // does not seek the player onto itself.
        if (!fromUser) return;
        TextView timeText = AudioPlayerActivity.requireBinding(this.activity).timeText;
        timeText.setText(TimeFormatter.format((long) progress));
        this.activity.getAudioPlayer().seekTo((long) progress);
    }

    /**
     * Touch start and stop need no handling because each change during the drag already seeks.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
