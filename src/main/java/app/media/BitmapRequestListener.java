package app.media;

import android.app.Activity;
import android.graphics.Bitmap;

import task.ListenerRunnable;

/**
 * Forwards a bitmap load result to a BitmapLoadListener on the activity's UI thread.
 */
public final class BitmapRequestListener implements n3.h_2<Bitmap> {
    public final Activity activity;
    public final BitmapLoadListener onLoadBitmapListener;
    public final String path;
    public final int resultCode;

    public BitmapRequestListener(Activity activity, BitmapLoadListener onLoadBitmapListener, String path) {
        this.activity = activity;
        this.onLoadBitmapListener = onLoadBitmapListener;
        this.path = path;
        // Always -1, which BitmapDeliveryRunnable treats as success.
        this.resultCode = -1;
    }

    @Override
    public final void a(Bitmap resource, Object model, o3.g_2 target, w2.a_2 dataSource) {
        // Once the activity is finishing, the result is dropped and the listener is never called.
        if (!this.activity.isFinishing()) {
            Activity activity = this.activity;
            int resultCode = this.resultCode;
            BitmapLoadListener listener = this.onLoadBitmapListener;
            String path = this.path;
            activity.runOnUiThread(new BitmapDeliveryRunnable(resultCode, listener, resource, path));
        }
    }

    @Override
    public final void m(y2.r_2 e, Object model, o3.g_2 target) {
        // Same rule as the success path: no callback while finishing. Failures are posted through
        // ListenerRunnable with code 3.
        if (this.activity.isFinishing()) {
            return;
        }
        Activity activity = this.activity;
        BitmapLoadListener listener = this.onLoadBitmapListener;
        String path = this.path;
        activity.runOnUiThread(new ListenerRunnable(listener, path, 3));
    }
}
