/*
 * Screen that edits the time range of the selected sticker against the video's total duration.
 * initView seeds the range bar from the sticker in the shared EditVideoViewModel and feeds the bar
 * thumbnail bitmaps; range changes only update two pending int fields. The apply button writes
 * those fields back into the selected sticker, while cancel leaves the sticker untouched, and both
 * then call clearStickerToRemove. setupClickListeners needs a non-null binding, or checkNotNull
 * throws.
 */
package fragment.sticker;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseFragment;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import app.extension.RunOnMainSuspend;
import app.binding.DurationBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import app.media.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class DurationStickerFragment extends BaseFragment<DurationBinding> {
	/**
	 * Scoped to the host activity. The store, creation extras and factory all come from
	 * requireActivity, so this fragment shares one EditVideoViewModel with the activity and with
	 * anything else that uses its store.
	 */
	public final ViewModelLazy viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(EditVideoViewModel.class), new ViewModelStoreProvider(this), new ActivityStoreProvider(this), new FactoryProvider(this));
	public static final int DEFAULT_POSITION = 0;
	/**
	 * Pending start and end, copied from the selected sticker. The range bar overwrites them, and
	 * only apply writes them back.
	 */
	public int stickerStartTime;
	public int stickerEndTime;

	public final EditVideoViewModel getViewModel() {
		return (EditVideoViewModel) this.viewModel.getValue();
	}

	@Override
	public final void releaseResources() {
	}

	@Override
	public final void initView() {
		long duration = this.getViewModel().getTotalDuration();
		Log.d("devtag", "PickStickerFragment_initView_67: " + duration);
		StickerInfo info = this.getViewModel().getSelectedSticker();
		// With no selected sticker, the range bar is not set up and the fields keep their current
		// values. Thumbnails are still requested below.
		if (info != null) {
			this.stickerStartTime = info.getStartTime();
			this.stickerEndTime = info.getEndTime();
			DurationBinding binding = (DurationBinding) this.binding;
			Intrinsics.checkNotNull(binding);
			final class RangeChangeListener extends Lambda implements Function2 {
				@Override
				public final Object invoke(Object start, Object end) {
					long startTime = ((Number) start).longValue();
					long endTime = ((Number) end).longValue();
					// Playback pauses on every range update. The long values are narrowed to int
					// to fit these fields and the StickerInfo setters used on apply.
					DurationStickerFragment.this.getViewModel().pausePlayback();
					DurationStickerFragment.this.stickerStartTime = (int) startTime;
					DurationStickerFragment.this.stickerEndTime = (int) endTime;
					return Unit.INSTANCE;
				}

				RangeChangeListener() {
					super(2);
				}
			}
			binding.durationView.setRange(this.stickerStartTime, this.stickerEndTime, duration, new RangeChangeListener());
		}

		final class ThumbnailListener extends Lambda implements Function1 {
			@Override
			public final Object invoke(Object bitmapInner) {
				boolean loaded;
				label29:
				{
					Bitmap bitmap = (Bitmap) bitmapInner;
					Intrinsics.checkNotNullParameter(bitmap, "it");
					// A bitmap that arrives while the binding or its durationView is null is
					// dropped and the callback returns false. Otherwise it returns true once the
					// launch is issued.
					DurationBinding binding = DurationStickerFragment.this.binding;
					if (binding != null) {
						DurationOperatorView view = binding.durationView;
						if (view != null) {
							DurationBitmapCoroutine coroutine = new DurationBitmapCoroutine(view, bitmap, null);
							// Each bitmap gets its own coroutine on the main dispatcher, wrapped
							// in RunOnMainSuspend and launched in a new scope rather than one
							// owned by the fragment.
							BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RunOnMainSuspend(coroutine, null));
							loaded = true;
							break label29;
						}
					}

					loaded = false;
				}

				return loaded;
			}

			ThumbnailListener() {
				super(1);
			}
		}
		this.getViewModel().getBitmapThumbDuration(new ThumbnailListener());
	}

	@Override
	public final void setupClickListeners() {
		DurationBinding applyBinding = (DurationBinding) this.binding;
		Intrinsics.checkNotNull(applyBinding);
		ImageView applyImage = applyBinding.controls.applyImage;
		Intrinsics.checkNotNullExpressionValue(applyImage, "binding.headerEditTime.ivApply");
		final class ApplyClickListener extends Lambda implements Function1 {
			@Override
			public final Object invoke(Object it) {
				Intrinsics.checkNotNullParameter((View) it, "it");
				EditVideoViewModel model = DurationStickerFragment.this.getViewModel();
				// Reads the pending range at click time, so the latest values from the range bar
				// are the ones applied.
				int startTime = DurationStickerFragment.this.stickerStartTime;
				int endTime = DurationStickerFragment.this.stickerEndTime;
				StickerInfo info = model.getSelectedSticker();
				// With no selected sticker nothing is written, but clearStickerToRemove still
				// runs.
				if (info != null) {
					info.setStartTime(startTime);
					info.setEndTime(endTime);
				}
				DurationStickerFragment.this.getViewModel().clearStickerToRemove();
				return Unit.INSTANCE;
			}

			ApplyClickListener() {
				super(1);
			}
		}
		ViewExtensions.setDebouncedClickListener(applyImage, new ApplyClickListener());
		DurationBinding cancelBinding = (DurationBinding) this.binding;
		Intrinsics.checkNotNull(cancelBinding);
		ImageView cancelImage = cancelBinding.controls.cancelImage;
		Intrinsics.checkNotNullExpressionValue(cancelImage, "binding.headerEditTime.ivCancel");
		final class CancelClickListener extends Lambda implements Function1 {
			@Override
			public final Object invoke(Object it) {
				Intrinsics.checkNotNullParameter((View) it, "it");
				// Discards the pending range: the sticker keeps its stored times and only
				// clearStickerToRemove is called.
				DurationStickerFragment.this.getViewModel().clearStickerToRemove();
				return Unit.INSTANCE;
			}

			CancelClickListener() {
				super(1);
			}
		}
		ViewExtensions.setDebouncedClickListener(cancelImage, new CancelClickListener());
	}

	public DurationStickerFragment() {
		// BaseFragment receives the Function3 that inflates DurationBinding.
		super(BindingInflater.INSTANCE);
	}
}
