/*
 * Context-available hook that injects SplashActivity once. The injected flag guards the call, and
 * the generated component, cast to SplashCallback, receives the activity. Repeated callbacks find
 * the flag set and return.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videoslideshow.videomaker.activity.Hilt_SplashActivity;
import com.dorvetor.videoslideshow.videomaker.activity.SplashActivity;

/** Runs the Hilt injection into SplashActivity the first time it is called. */
public final class SplashInjector implements OnContextAvailableListener {
    public final Hilt_SplashActivity activity;

    public SplashInjector(Hilt_SplashActivity hilt_SplashActivity) {
        this.activity = hilt_SplashActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_SplashActivity hilt_SplashActivity = this.activity;
        if (!hilt_SplashActivity.injected) {
            // The flag is set before injection runs, so a failing injection is not attempted
            // again.
            hilt_SplashActivity.injected = true;
            ((SplashCallback) hilt_SplashActivity.generatedComponent()).onSplashReady((SplashActivity) hilt_SplashActivity);
        }
    }
}
