/*
 * Runs the home activity's dependency setup when its context is ready. It casts the generated
 * component to HomeCallback and passes the activity to onHome.
 */
package app.listeners;

import android.content.Context;

import com.dorvetor.videoslideshow.videomaker.activity.Hilt_HomeActivity;
import com.dorvetor.videoslideshow.videomaker.activity.HomeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's dependencies once, when its context becomes available. */
public final class HomeActivityInjector implements OnContextAvailableListener {

    public final Hilt_HomeActivity activity;

    public HomeActivityInjector(Hilt_HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_HomeActivity activity = this.activity;
        // Checking and then setting injected means repeated context callbacks on the same activity
        // do not inject again.
        if (!activity.injected) {
            activity.injected = true;
            ((HomeCallback) activity.generatedComponent()).onHome((HomeActivity) activity);
        }
    }
}
