/*
 * Context-available hook that injects TestActivity once. The injected flag is checked and set
 * first, then the generated component, cast to TestCallback, receives the activity; later
 * callbacks do nothing.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videoslideshow.videomaker.activity.Hilt_TestActivity;
import com.dorvetor.videoslideshow.videomaker.activity.TestActivity;

/** Runs the Hilt injection into TestActivity the first time it is called. */
public final class TestInjector implements OnContextAvailableListener {
    public final Hilt_TestActivity activity;

    public TestInjector(Hilt_TestActivity hilt_TestActivity) {
        this.activity = hilt_TestActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TestActivity hilt_TestActivity = this.activity;
        if (!hilt_TestActivity.injected) {
            // Setting the flag first means injection is never attempted twice, even if it throws.
            hilt_TestActivity.injected = true;
            ((TestCallback) hilt_TestActivity.generatedComponent()).onTestReady((TestActivity) hilt_TestActivity);
        }
    }
}
