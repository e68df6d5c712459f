/*
 * Supplies the host activity's default view-model creation extras as a no-argument function, which
 * MusicVideoFragment uses when it creates its view model.
 */
package app.effect;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    public final Fragment fragment;

    public CreationExtrasProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public CreationExtras invoke() {
        // The activity is looked up on each call, so the fragment must be attached by then;
        // requireActivity throws otherwise.
        return fragment.requireActivity().getDefaultViewModelCreationExtras();
    }
}
