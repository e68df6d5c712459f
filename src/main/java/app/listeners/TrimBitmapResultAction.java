/*
 * Kotlin function that takes one thumbnail bitmap from any thread and posts a task to the UI
 * thread. That task adds the bitmap to the trim screen's duration seek bar.
 */
package app.listeners;

import android.graphics.Bitmap;

import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TrimBitmapResultAction extends Lambda<Unit> implements Function1<Bitmap, Unit> {
    public final TrimVideoActivity activity;

    @Override
    public final Unit invoke(Bitmap obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap throws here, before anything is posted.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.activity.runOnUiThread(() -> this.activity.getBinding().durationThumbSeekBar.addThumbnail(bitmap));
        return Unit.INSTANCE;
    }

    public TrimBitmapResultAction(TrimVideoActivity trimVideoActivity) {
        super(1);
        this.activity = trimVideoActivity;
    }
}
