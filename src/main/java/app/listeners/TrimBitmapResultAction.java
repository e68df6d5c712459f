package app.listeners;

import android.graphics.Bitmap;

import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import k3.f_2;
import he.k_2;
import se.l_2;
import te.h_2;

public final class TrimBitmapResultAction extends h_2 implements l_2 {
    public final TrimVideoActivity activity;

    @Override
    public final Object b(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // The bitmap must be non-null.
        f_2.h(bitmap, "bitmap");
        // runOnUiThread runs the work at once on the UI thread and posts it from any other thread,
        // so this action works from either.
        this.activity.runOnUiThread(new pa.c_2(this.activity, bitmap, 1));
        return k_2.a;
    }

    public TrimBitmapResultAction(TrimVideoActivity trimVideoActivity) {
        super(1);
        this.activity = trimVideoActivity;
    }
}
