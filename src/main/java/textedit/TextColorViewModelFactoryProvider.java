package textedit;

import androidx.fragment.app.Fragment;

import functions.Function0;
import runtime.Lambda;
import utils.FileUtils;

/**
 * Supplies the view model factory. It is invoked only when the lazy EditVideoViewModel is first
 * resolved, not at construction.
 */
public final class TextColorViewModelFactoryProvider extends Lambda
        implements Function0 {
    public final Fragment fragment;

    @Override
    public final Object invoke() {
        return FileUtils.requireDefaultViewModelProviderFactory(
                fragment,
                "requireActivity().defaultViewModelProviderFactory"
        );
    }

    public TextColorViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
