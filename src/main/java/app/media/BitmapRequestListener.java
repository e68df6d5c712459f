/*
 * Turns a Glide bitmap request's outcome into BitmapLoadListener callbacks by posting a
 * BitmapDeliveryRunnable to the activity's UI thread. Nothing is delivered once the activity is
 * finishing. Both methods return false, so Glide still goes on with its own handling of the
 * target. onLoadStarted is never called from here.
 */
package app.media;

import android.app.Activity;
import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class BitmapRequestListener implements RequestListener<Bitmap> {
    public final Activity activity;
    public final BitmapLoadListener onLoadBitmapListener;
    public final String path;
    public final int resultCode;

    public BitmapRequestListener(Activity activity, BitmapLoadListener onLoadBitmapListener, String path) {
        this.activity = activity;
        this.onLoadBitmapListener = onLoadBitmapListener;
        this.path = path;
        // Fixed at -1, the code BitmapDeliveryRunnable treats as success.
        this.resultCode = -1;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        if (!this.activity.isFinishing()) {
            Activity activity = this.activity;
            int resultCode = this.resultCode;
            BitmapLoadListener listener = this.onLoadBitmapListener;
            String path = this.path;
            // runOnUiThread runs the runnable immediately when already on the UI thread and
            // otherwise queues it there.
            activity.runOnUiThread(new BitmapDeliveryRunnable(resultCode, listener, resource, path));
        }
        // Returning false tells Glide the event was not consumed, so it still delivers the
        // resource to the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // Same rule as the success path: no callback while finishing. Failures are posted through
        // BitmapDeliveryRunnable with code 3.
        if (this.activity.isFinishing()) {
            return false;
        }
        Activity activity = this.activity;
        BitmapLoadListener listener = this.onLoadBitmapListener;
        String path = this.path;
        activity.runOnUiThread(new BitmapDeliveryRunnable(3, listener, null, path));
        return false;
    }
}
