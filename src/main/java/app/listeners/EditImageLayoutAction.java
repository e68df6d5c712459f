package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import he.k_2;
import se.a_2;
import te.h_2;

/**
 * No-argument action that hides the function panel of the given activity and does nothing else.
 */
public final class EditImageLayoutAction extends h_2 implements a_2 {
    public final EditImageActivity activity;

    @Override
    public final Object c() {
        EditImageActivity editImage = this.activity;
        int companion = EditImageActivity.companion;
        editImage.hideFunctionPanel();
        return k_2.a;
    }

    public EditImageLayoutAction(EditImageActivity editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }
}
