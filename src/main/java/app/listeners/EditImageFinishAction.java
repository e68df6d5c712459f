/*
 * No-argument Kotlin function that closes the edit-image activity with a success result.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditImageFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditImageActivity activity;

    @Override
    public final Unit invoke() {
        // -1 is Activity.RESULT_OK, and it is set before finish so the caller receives it.
        this.activity.setResult(-1);
        this.activity.finish();
        return Unit.INSTANCE;
    }

    public EditImageFinishAction(EditImageActivity editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }
}
