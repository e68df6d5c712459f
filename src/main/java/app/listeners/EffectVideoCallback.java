/*
 * Single-method hook that receives an EffectVideoActivity to handle.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EffectVideoActivity;

public interface EffectVideoCallback {
    void handleEffectVideo(EffectVideoActivity activity);
}
