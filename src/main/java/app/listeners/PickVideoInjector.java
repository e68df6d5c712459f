/*
 * Context-available hook that runs the activity's dependency injection once. The injected flag is
 * checked and set, and then the generated component, cast to PickVideoCallback, is given the
 * activity. Any later callback finds the flag set and does nothing.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videoslideshow.videomaker.activity.Hilt_PickVideoActivityNew;
import com.dorvetor.videoslideshow.videomaker.activity.PickVideoActivityNew;

/** Runs the Hilt injection into PickVideoActivityNew the first time it is called. */
public final class PickVideoInjector implements OnContextAvailableListener {
    public final Hilt_PickVideoActivityNew activity;

    public PickVideoInjector(Hilt_PickVideoActivityNew hilt_PickVideoActivityNew) {
        this.activity = hilt_PickVideoActivityNew;
    }

    @Override
    public final void onContextAvailable(Context context) {
        Hilt_PickVideoActivityNew hilt_PickVideoActivityNew = this.activity;
        if (!hilt_PickVideoActivityNew.injected) {
            // The flag is set before the component call, so an injection that throws is not
            // retried.
            hilt_PickVideoActivityNew.injected = true;
            ((PickVideoCallback) hilt_PickVideoActivityNew.generatedComponent()).onPickVideoReady((PickVideoActivityNew) hilt_PickVideoActivityNew);
        }
    }
}
