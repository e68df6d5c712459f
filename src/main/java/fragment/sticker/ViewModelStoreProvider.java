package fragment.sticker;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * First supplier used to resolve EditVideoViewModel. It queries the fragment on each call to invoke().
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final Fragment fragment;

	@Override
	public final Object invoke() {
		return this.fragment.requireActivity().getViewModelStore();
	}


	public ViewModelStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
