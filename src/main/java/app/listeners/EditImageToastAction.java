/*
 * Kotlin function taking a Boolean that ignores its value and posts a filter preview refresh to
 * the UI thread.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EditImageToastAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final EditImageActivity activity;

    @Override
    public final Unit invoke(Boolean obj) {
        obj.booleanValue();
        // The source bitmap is read from filterInputParam when the posted task runs, not when
        // invoke is called. A null argument throws NullPointerException at the unboxing above.
        this.activity.runOnUiThread(() -> this.activity.applyFilterPreview(this.activity.filterInputParam.getSourceBitmap()));
        return Unit.INSTANCE;
    }

    public EditImageToastAction(EditImageActivity editImageActivity) {
        super(1);
        this.activity = editImageActivity;
    }
}
