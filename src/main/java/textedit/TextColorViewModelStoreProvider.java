/*
 * Returns the host activity's ViewModelStore, which scopes TextColorFragment's EditVideoViewModel
 * to the activity instead of the fragment.
 */
package textedit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TextColorViewModelStoreProvider extends Lambda
        implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public TextColorViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
