/*
 * Wraps one call as a no-argument Kotlin function: invoking it hides the function panel of the
 * edit-image activity given to the constructor and returns Unit. This lets the call be handed to
 * code that expects a Function0.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditImageLayoutAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditImageActivity activity;

    @Override
    public final Unit invoke() {
        EditImageActivity editImage = this.activity;
        int companion = EditImageActivity.DEFAULT_INDEX;
        editImage.hideFunctionPanel();
        return Unit.INSTANCE;
    }

    public EditImageLayoutAction(EditImageActivity editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }
}
