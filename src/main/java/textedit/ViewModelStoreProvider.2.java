package textedit;

import androidx.fragment.app.Fragment;

public final class ViewModelStoreProvider extends te.h_2 implements se.a_2 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object c() {
        return this.fragment.U().f0();
    }
}
