/*
 * Runs the photo picker's dependency setup when its context is ready. It casts the generated
 * component to PhotoPickerCallback and passes the activity to handlePhotoPick.
 */
package app.listeners;

import android.content.Context;

import com.dorvetor.videoslideshow.videomaker.activity.Hilt_PickPhotoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.PickPhotoActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's dependencies once, when its context becomes available. */
public final class PickPhotoActivityInjector implements OnContextAvailableListener {

    public final Hilt_PickPhotoActivity activity;

    public PickPhotoActivityInjector(Hilt_PickPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_PickPhotoActivity activity = this.activity;
        // Because injected is tested and set here, a second context callback on the same activity
        // performs no injection.
        if (!activity.injected) {
            activity.injected = true;
            ((PhotoPickerCallback) activity.generatedComponent()).handlePhotoPick((PickPhotoActivity) activity);
        }
    }
}
