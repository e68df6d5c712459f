/*
 * Carries one bitmap load outcome to a BitmapLoadListener when run; BitmapRequestListener posts it
 * to the UI thread. A result code of -1 means success and delivers the bitmap with its path, and
 * any other code reports a failure with the path only.
 */
package app.media;

import android.graphics.Bitmap;

public final class BitmapDeliveryRunnable implements Runnable {
    public final int resultCode;
    public final BitmapLoadListener onLoadBitmapListener;
    public final Bitmap resource;
    public final String path;

    public BitmapDeliveryRunnable(int resultCode, BitmapLoadListener onLoadBitmapListener, Bitmap resource, String path) {
        this.resultCode = resultCode;
        this.onLoadBitmapListener = onLoadBitmapListener;
        this.resource = resource;
        this.path = path;
    }

    @Override
    public final void run() {
        int resultCode = this.resultCode;
        BitmapLoadListener onLoadBitmapListener = this.onLoadBitmapListener;
        Bitmap resource = this.resource;
        String path = this.path;
        // On the failure branch the bitmap is never read, so it may be null.
        if (resultCode == -1) {
            onLoadBitmapListener.onBitmapLoaded(resource, path);
        } else {
            onLoadBitmapListener.onLoadFailed(path);
        }
    }
}
