/*
 * Contract for receiving a VideoPlayerActivity through notifyVideoPlayer.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.VideoPlayerActivity;

public interface VideoPlayerCallback {
   void notifyVideoPlayer(VideoPlayerActivity activity);
}
