/*
 * Supplies the hosting activity's ViewModelStore to the fragment's viewModel lazy, so the
 * EditVideoViewModel is scoped to the activity rather than to the fragment.
 */
package textedit;

import androidx.fragment.app.Fragment;

public final class ViewModelStoreOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelStoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException when the fragment is not attached.
        return this.fragment.requireActivity().getViewModelStore();
    }
}
