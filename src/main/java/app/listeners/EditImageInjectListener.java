/*
 * Injects the edit-image activity once its context is available, by passing it to the component's
 * onEditImageReady on the first callback only.
 */
package app.listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import com.dorvetor.videoslideshow.videomaker.activity.Hilt_EditImageActivity;

public final class EditImageInjectListener implements OnContextAvailableListener {
    public final Hilt_EditImageActivity activity;

    public EditImageInjectListener(Hilt_EditImageActivity hilt_EditImageActivity) {
        this.activity = hilt_EditImageActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        // The flag is raised before the call, so a repeat callback skips injection. The component
        // must implement EditImageCallback, or the cast fails with ClassCastException.
        if (!this.activity.injected) {
            Hilt_EditImageActivity hilt_EditImageActivity = this.activity;
            hilt_EditImageActivity.injected = true;
            ((EditImageCallback) hilt_EditImageActivity.generatedComponent()).onEditImageReady((EditImageActivity) this.activity);
        }
    }
}
