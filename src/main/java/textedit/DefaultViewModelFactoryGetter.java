/*
 * Supplies the hosting activity's default ViewModelProvider factory when invoked, so view models
 * requested through it are created by the activity's factory; requireActivity throws if the
 * fragment is not attached.
 */
package textedit;


import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public DefaultViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke()
    {
        Object bVar = this.$this_activityViewModels.requireActivity().getDefaultViewModelProviderFactory();
        return bVar;
    }
}
