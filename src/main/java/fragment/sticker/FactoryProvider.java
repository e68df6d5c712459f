package fragment.sticker;

import androidx.fragment.app.Fragment;

import se.a_2;
import te.h_2;

/**
 * Third supplier for EditVideoViewModel. Nothing is cached; the fragment is queried on each call.
 */
public final class FactoryProvider extends h_2 implements a_2 {
	public final Fragment fragment;

	@Override
	public final Object c() {
		return a5.x0_2.b(this.fragment, "requireActivity().defaultViewModelProviderFactory");
	}


	public FactoryProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
