/*
 * Callbacks for bitmap loads, each tagged with its source path.
 */
package app.media;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    void onLoadStarted(String path);

    void onLoadFailed(String path);

    void onBitmapLoaded(Bitmap bitmap, String path);
}
