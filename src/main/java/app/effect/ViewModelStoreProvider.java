/*
 * Supplies the host activity's ViewModelStore, so view models created with it are kept in, and
 * shared through, the activity rather than the fragment.
 */
package app.effect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // The fragment must be attached when this is invoked.
        return fragment.requireActivity().getViewModelStore();
    }
}
