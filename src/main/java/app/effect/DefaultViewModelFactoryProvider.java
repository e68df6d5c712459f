/*
 * Supplies the host activity's default ViewModelProvider factory as a no-argument function, so the
 * view model that MusicVideoFragment gets is built by the activity's factory.
 */
package app.effect;


import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment fragment;

    public DefaultViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // The activity is resolved at call time, so the fragment must be attached when this runs;
        // requireActivity throws if it is not.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
