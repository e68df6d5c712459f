/*
 * Single-method hook that receives a TrimVideoActivity to act on.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;

public interface TrimCallback {
    void onTrimReady(TrimVideoActivity activity);
}
