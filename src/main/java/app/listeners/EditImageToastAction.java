package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import he.k_2;
import se.l_2;
import te.h_2;

public final class EditImageToastAction extends h_2 implements l_2 {
    public final EditImageActivity activity;

    @Override
    public final Object b(Object obj) {
        ((Boolean) obj).booleanValue();
        // The Boolean is only unboxed: the same UI work runs for true and false. A null argument
        // throws NullPointerException.
        this.activity.runOnUiThread(new androidx.emoji2.text.m_2(this.activity, 2));
        return k_2.a;
    }

    public EditImageToastAction(EditImageActivity editImageActivity) {
        super(1);
        this.activity = editImageActivity;
    }
}
