package fragment.sticker;

import android.graphics.Bitmap;

import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;

import he.k_2;
import se.l_2;

/**
 * Block that hands one thumbnail to the view. It has no suspension point, so it finishes in a
 * single step.
 */
@me.e_2(
		c = "com.dorvetor.videoslideshow.videomaker.fragment.sticker.DurationStickerFragment$initView$2$1$1",
		f = "DurationStickerFragment.kt",
		l = {},
		m = "invokeSuspend"
)
public final class DurationBitmapCoroutine extends me.h_2 implements l_2 {
	public final DurationOperatorView view;
	public final Bitmap bitmap;

	@Override
	public final Object p(Object result) {
		le.a_2 suspended = le.a_2.COROUTINE_SUSPENDED;
		g0.a_2.g(result);
		this.view.addThumbnail(this.bitmap);
		return k_2.a;
	}

	@Override
	public final ke.d_2<k_2> n(ke.d_2<?> completion) {
		// Copies view and bitmap into a new instance bound to the given completion, so each run
		// starts fresh.
		return (ke.d_2<k_2>) (ke.d_2) new DurationBitmapCoroutine(this.view, this.bitmap, (ke.d_2) completion);
	}

	@Override
	public final Object b(Object completion) {
		// Makes a fresh copy and runs it at once with the unit value.
		return ((DurationBitmapCoroutine) this.n((ke.d_2) completion)).p(k_2.a);
	}


	public DurationBitmapCoroutine(DurationOperatorView view, Bitmap bitmap, ke.d_2 completion) {
		super(1, completion);
		this.view = view;
		this.bitmap = bitmap;
	}
}
