package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import he.k_2;
import se.a_2;
import te.h_2;

/**
 * Replays a tap on the activity's action button, so that button's own click handler runs as if the
 * user had pressed it.
 */
public final class EditImageClickAction extends h_2 implements a_2 {
    public final EditImageActivity activity;

    @Override
    public final Object c() {
        EditImageActivity.bindingOf(this.activity).actionButton.performClick();
        return k_2.a;
    }

    public EditImageClickAction(EditImageActivity editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }
}
