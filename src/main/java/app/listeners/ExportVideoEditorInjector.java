/*
 * Ties the export editor activity's dependency setup to the moment its context is ready.
 * onContextAvailable casts the activity's generated component to ExportEditorCallback and passes
 * the activity to onExportEditorReady.
 */
package app.listeners;

import android.content.Context;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;
import com.dorvetor.videoslideshow.videomaker.activity.Hilt_ExportVideoEditorActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

/** Injects the activity's dependencies once, when its context becomes available. */
public final class ExportVideoEditorInjector implements OnContextAvailableListener {

    public final Hilt_ExportVideoEditorActivity activity;

    public ExportVideoEditorInjector(Hilt_ExportVideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_ExportVideoEditorActivity activity = this.activity;
        // The flag is set before the call, so later context callbacks skip injection while it
        // stays true.
        if (!activity.injected) {
            activity.injected = true;
            ((ExportEditorCallback) activity.generatedComponent())
                    .onExportEditorReady((ExportVideoEditorActivity) activity);
        }
    }
}
