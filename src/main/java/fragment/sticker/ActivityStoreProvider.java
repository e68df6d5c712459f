/*
 * Supplies the host activity's default view-model creation extras on each invoke. requireActivity
 * throws IllegalStateException when the fragment is not attached to an activity.
 */
package fragment.sticker;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityStoreProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
	}


	public ActivityStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
