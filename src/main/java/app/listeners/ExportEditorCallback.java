/*
 * Single-method hook that receives an ExportVideoEditorActivity to act on.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;

public interface ExportEditorCallback {
    void onExportEditorReady(ExportVideoEditorActivity activity);
}
