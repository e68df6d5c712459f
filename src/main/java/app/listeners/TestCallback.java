/*
 * Single-method hook that receives a TestActivity to act on.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.TestActivity;

public interface TestCallback {
    void onTestReady(TestActivity activity);
}
