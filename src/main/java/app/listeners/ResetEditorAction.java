/*
 * No-argument callback that clears the current sticker in the image editor's view model and
 * returns Unit. EditToolSelectedAction passes it as the second callback of the text entry dialog,
 * next to TextStickerAction.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetEditorAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditImageActivity activity;

    @Override
    public final Unit invoke() {
        EditImageActivity this$0 = activity;
        int defaultIndex = EditImageActivity.DEFAULT_INDEX;
        this$0.getViewModel().clearCurrentSticker();
        return Unit.INSTANCE;
    }

    public ResetEditorAction(EditImageActivity activity) {
        super(0);
        this.activity = activity;
    }
}
