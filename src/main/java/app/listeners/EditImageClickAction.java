/*
 * No-argument Kotlin function that calls performClick on the edit-image screen's save button, so
 * the button's own click handler runs as if it were tapped, and then returns Unit.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditImageClickAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditImageActivity activity;

    @Override
    public final Unit invoke() {
        EditImageActivity.bindingOf(this.activity).btnSave.performClick();
        return Unit.INSTANCE;
    }

    public EditImageClickAction(EditImageActivity editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }
}
