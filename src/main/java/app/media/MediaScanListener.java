/*
 * Forwards each completed media scan's path and resulting Uri to ScanResultCallback.INSTANCE,
 * which is stored at construction. When that callback is null, scan results are dropped.
 */
package app.media;

import android.media.MediaScannerConnection;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import scan.ScanResultCallback;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Function2<String, Uri, Unit> callback;

    public MediaScanListener() {
        this.callback = ScanResultCallback.INSTANCE;
    }

    @Override
    public final void onScanCompleted(final String filePath, final Uri uri) {
        Function2<String, Uri, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(filePath, uri);
        }
    }
}
