package textedit;

import androidx.fragment.app.Fragment;

public final class ViewModelStoreOwnerProvider extends te.h_2 implements se.a_2 {
    public final Fragment fragment;

    public ViewModelStoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Uses the hosting activity's ViewModelStore, so the view model is shared with the activity.
     */
    @Override
    public final Object c() {
        return storeaccess.StoreAccess.requireActivityStore(this.fragment, "requireActivity().viewModelStore");
    }
}
