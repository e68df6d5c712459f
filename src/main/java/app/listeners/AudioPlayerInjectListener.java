/*
 * Injects the audio player activity once its context is available. The listener holds the
 * activity, and on the first callback it marks the activity as injected and hands it to the
 * component's handleAudioPlayer.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;
import com.dorvetor.videoslideshow.videomaker.activity.Hilt_AudioPlayerActivity;

public final class AudioPlayerInjectListener implements OnContextAvailableListener {
    public final Hilt_AudioPlayerActivity activity;

    public AudioPlayerInjectListener(Hilt_AudioPlayerActivity hilt_AudioPlayerActivity) {
        this.activity = hilt_AudioPlayerActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // Only the first callback injects, because the flag is set before handleAudioPlayer runs.
        // The component must implement AudioPlayerCallback, or the cast throws ClassCastException.
        if (!this.activity.injected) {
            Hilt_AudioPlayerActivity hilt_AudioPlayerActivity = this.activity;
            hilt_AudioPlayerActivity.injected = true;
            ((AudioPlayerCallback) hilt_AudioPlayerActivity.generatedComponent()).handleAudioPlayer((AudioPlayerActivity) this.activity);
        }
    }
}
