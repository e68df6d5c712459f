/*
 * Single-method hook that receives a PickVideoActivityNew to act on.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.PickVideoActivityNew;

public interface PickVideoCallback {
    void onPickVideoReady(PickVideoActivityNew activity);
}
