/*
 * No-argument Kotlin function that shows the filter fragment of the edit-image activity given at
 * construction and returns Unit, doing the same as EditImageUpdateAction.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditImageRefreshAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditImageActivity activity;

    @Override
    public final Unit invoke() {
        this.activity.showFilterFragment();
        return Unit.INSTANCE;
    }

    public EditImageRefreshAction(EditImageActivity editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }
}
