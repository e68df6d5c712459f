/*
 * Runs the studio activity's dependency setup when its context is ready. It casts the generated
 * component to MyStudioMenuHandler and passes the activity to onMyStudioActivity.
 */
package app.listeners;

import android.content.Context;

import com.dorvetor.videoslideshow.videomaker.activity.Hilt_MyStudioActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MyStudioActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's dependencies once, when its context becomes available. */
public final class MyStudioActivityInjector implements OnContextAvailableListener {

    public final Hilt_MyStudioActivity activity;

    public MyStudioActivityInjector(Hilt_MyStudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_MyStudioActivity activity = this.activity;
        // The injected flag is flipped before injecting, so a repeated context callback for the
        // same activity skips this block.
        if (!activity.injected) {
            activity.injected = true;
            ((MyStudioMenuHandler) activity.generatedComponent()).onMyStudioActivity((MyStudioActivity) activity);
        }
    }
}
