package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.ExportVideoEditorActivity;

import he.k_2;
import se.a_2;
import te.h_2;

/**
 * Handed to the interstitial flow by ExportConfirmClickListener; finishes the editor with its
 * result once invoked.
 */
public final class ExportEditorStartAction extends h_2 implements a_2 {
    public final ExportVideoEditorActivity activity;

    @Override
    public final Object c() {
        ExportVideoEditorActivity exportVideoEditorActivity = this.activity;
        ExportVideoEditorActivity.Companion companion = ExportVideoEditorActivity.companion;
        exportVideoEditorActivity.finishWithResult();
        return k_2.a;
    }

    public ExportEditorStartAction(ExportVideoEditorActivity exportVideoEditorActivity) {
        super(0);
        this.activity = exportVideoEditorActivity;
    }
}
