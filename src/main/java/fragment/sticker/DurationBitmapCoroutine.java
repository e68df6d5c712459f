/*
 * Suspend block that hands one thumbnail bitmap to a DurationOperatorView. DurationStickerFragment
 * creates one per bitmap and launches it on the main dispatcher, so the view is only touched
 * there.
 */
package fragment.sticker;

import android.graphics.Bitmap;

import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@kotlin.coroutines.jvm.internal.DebugMetadata(
		c = "com.dorvetor.videoslideshow.videomaker.fragment.sticker.DurationStickerFragment$initView$2$1$1",
		f = "DurationStickerFragment.kt",
		l = {},
		m = "invokeSuspend"
)
public final class DurationBitmapCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> {
	public final DurationOperatorView view;
	public final Bitmap bitmap;

	@Override
	public final Object invokeSuspend(Object result) {
		kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
		// Rethrows if the resumed result carries a failure. Otherwise the thumbnail is added and
		// the block finishes without suspending.
		kotlin.ResultKt.throwOnFailure(result);
		this.view.addThumbnail(this.bitmap);
		return kotlin.Unit.INSTANCE;
	}

	// Makes a fresh copy bound to the same view and bitmap, so each start runs with its own
	// continuation.
	@Override
	public final kotlin.coroutines.Continuation<kotlin.Unit> create(kotlin.coroutines.Continuation<?> completion) {
		return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DurationBitmapCoroutine(this.view, this.bitmap, (kotlin.coroutines.Continuation) completion);
	}

	@Override
	public final Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> completion) {
		// Starting the block creates that copy and runs its body at once, with Unit as the resume
		// value.
		return ((DurationBitmapCoroutine) (kotlin.coroutines.Continuation) this.create((kotlin.coroutines.Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
	}


	public DurationBitmapCoroutine(DurationOperatorView view, Bitmap bitmap, kotlin.coroutines.Continuation completion) {
		super(1, completion);
		this.view = view;
		this.bitmap = bitmap;
	}
}
