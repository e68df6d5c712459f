package fragment.sticker;

import androidx.fragment.app.Fragment;

import se.a_2;
import te.h_2;

/**
 * First supplier used to resolve EditVideoViewModel. It queries the fragment on each call to c().
 */
public final class ViewModelStoreProvider extends h_2 implements a_2 {
	public final Fragment fragment;

	@Override
	public final Object c() {
		return i0.h_2.a(this.fragment, "requireActivity().viewModelStore");
	}


	public ViewModelStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
