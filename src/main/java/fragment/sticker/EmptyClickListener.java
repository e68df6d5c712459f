/*
 * Shared click listener, created once in the static block. Its onClick only reads
 * ListStickerFragment.DEFAULT_PAGE into a local.
 */
package fragment.sticker;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
	public static final EmptyClickListener INSTANCE;

	@Override
	public final void onClick(View view) {
		int page = ListStickerFragment.DEFAULT_PAGE;
	}

	static {
		EmptyClickListener listener = new EmptyClickListener();
		INSTANCE = listener;
	}
}
