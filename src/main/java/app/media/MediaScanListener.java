package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import scan.ScanResultCallback;

/**
 * Forwards scan completions to ScanResultCallback.INSTANCE. If that field is null, results are
 * dropped.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final se.p_2 callback;

    public MediaScanListener() {
        this.callback = ScanResultCallback.INSTANCE;
    }

    @Override
    public final void onScanCompleted(final String filePath, final Uri uri) {
        se.p_2 callback = this.callback;
        if (callback != null) {
            callback.k(filePath, uri);
        }
    }
}
