/*
 * Context-available hook that injects TrimVideoActivity once. The injected flag guards the call,
 * and the generated component, cast to TrimCallback, receives the activity. A second callback
 * finds the flag set and skips injection.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videoslideshow.videomaker.activity.Hilt_TrimVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;

/** Runs the Hilt injection into TrimVideoActivity the first time it is called. */
public final class TrimInjector implements OnContextAvailableListener {
    public final Hilt_TrimVideoActivity activity;

    public TrimInjector(Hilt_TrimVideoActivity hilt_TrimVideoActivity) {
        this.activity = hilt_TrimVideoActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_TrimVideoActivity hilt_TrimVideoActivity = this.activity;
        if (!hilt_TrimVideoActivity.injected) {
            // The flag is set before the component call, so a failed injection is not retried.
            hilt_TrimVideoActivity.injected = true;
            ((TrimCallback) hilt_TrimVideoActivity.generatedComponent()).onTrimReady((TrimVideoActivity) hilt_TrimVideoActivity);
        }
    }
}
