/*
 * Single-method hook that receives an ExportVideoActivity to act on.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoActivity;

public interface ExportCallback {
    void onExportReady(ExportVideoActivity activity);
}
