/*
 * Single-method hook that receives a SplashActivity to act on.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.SplashActivity;

public interface SplashCallback {
    void onSplashReady(SplashActivity activity);
}
