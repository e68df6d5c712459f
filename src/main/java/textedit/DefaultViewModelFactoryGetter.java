package textedit;

import helpers.FileUtils;

import androidx.fragment.app.Fragment;

import functions.Function0;
import jvm.Lambda;

/**
 * Supplies the factory used only when the store does not yet hold an EditVideoViewModel. It is
 * called on first read.
 */
public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {
    public final Fragment $this_activityViewModels;

    public DefaultViewModelFactoryGetter(Fragment fragment) {
        super(0);
        this.$this_activityViewModels = fragment;
    }

    @Override
    public final Object invoke()
    {
        Object bVar = FileUtils.defaultViewModelFactory(this.$this_activityViewModels, "requireActivity().defaultViewModelProviderFactory");
        return bVar;
    }
}
