/*
 * Supplies the host activity's default ViewModelProvider.Factory on each invoke, so view models
 * resolved through it are built by the activity's factory. requireActivity throws when the
 * fragment is detached.
 */
package fragment.sticker;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
	}


	public FactoryProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
