/*
 * Shared, stateless listener for MediaScannerConnection scans. When a scan completes it only
 * writes a log line, ignoring the scanned path and URI.
 */
package app.frame;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public final class MediaScanLogger implements MediaScannerConnection.OnScanCompletedListener {
    public static final MediaScanLogger INSTANCE = new MediaScanLogger();

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.e("mroe", "exportMp3ToGallery: ");
    }
}
