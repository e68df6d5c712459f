/*
 * Contract for receiving a MusicActivity through notifyMusicActivity.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;

public interface MusicActivityCallback {
   void notifyMusicActivity(MusicActivity activity);
}
