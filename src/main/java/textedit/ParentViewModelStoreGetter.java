/*
 * Supplies the hosting activity's default CreationExtras when invoked; EditLabelTextFragment
 * passes it as the extras producer for its activity-scoped view model.
 */
package textedit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public ParentViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke() {
        Object viewModelStore = this.$this_activityViewModels.requireActivity().getDefaultViewModelCreationExtras();
        return viewModelStore;
    }
}
