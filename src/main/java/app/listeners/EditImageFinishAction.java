package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;

import he.k_2;
import se.a_2;
import te.h_2;

public final class EditImageFinishAction extends h_2 implements a_2 {
    public final EditImageActivity activity;

    @Override
    public final Object c() {
        // -1 is Activity.RESULT_OK. It is set before finish so the caller receives it.
        this.activity.setResult(-1);
        this.activity.finish();
        return k_2.a;
    }

    public EditImageFinishAction(EditImageActivity editImageActivity) {
        super(0);
        this.activity = editImageActivity;
    }
}
