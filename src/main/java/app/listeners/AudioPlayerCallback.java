/*
 * Single-method hook that receives an AudioPlayerActivity to handle.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.AudioPlayerActivity;

public interface AudioPlayerCallback {
    void handleAudioPlayer(AudioPlayerActivity activity);
}
