package textedit;

import androidx.fragment.app.Fragment;

public final class ViewModelFactoryProvider extends te.h_2 implements se.a_2 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Uses the activity's default factory, matching the activity-scoped store.
     */
    @Override
    public final Object c() {
        return factoryaccess.FactoryAccess.requireActivityFactory(this.fragment, "requireActivity().defaultViewModelProviderFactory");
    }
}
