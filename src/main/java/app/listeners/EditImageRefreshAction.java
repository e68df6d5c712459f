package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import he.k_2;
import se.a_2;
import te.h_2;

/**
 * No-argument action that reopens the filter panel of the given activity; EditImageUpdateAction
 * does the same.
 */
public final class EditImageRefreshAction extends h_2 implements a_2 {
    public final EditImageActivity activity;

    @Override
    public final Object c() {
        this.activity.showFilterFragment();
        return k_2.a;
    }

    public EditImageRefreshAction(EditImageActivity editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }
}
