package fragment.sticker;

import androidx.fragment.app.Fragment;

import se.a_2;
import te.h_2;

/**
 * Second supplier for EditVideoViewModel. It reads from the fragment on every call.
 */
public final class ActivityStoreProvider extends h_2 implements a_2 {
	public final Fragment fragment;

	@Override
	public final Object c() {
		return this.fragment.U().f0();
	}


	public ActivityStoreProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}
}
