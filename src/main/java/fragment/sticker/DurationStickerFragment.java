package fragment.sticker;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.s0_2;
import androidx.lifecycle.p0_2;

import base.BaseFragment;

import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import app.extension.RunOnMainSuspend;
import app.binding.DurationBinding;
import df.g0_2;
import df.z_2;
import app.media.ViewExtensions;
import he.k_2;
import k3.f_2;
import se.l_2;
import se.p_2;
import te.h_2;
import te.u_2;

public final class DurationStickerFragment extends BaseFragment<DurationBinding> {
	/**
	 * The model is resolved through the three supplier classes below rather than built in this
	 * class.
	 */
	public final p0_2 viewModel = (p0_2) s0_2.b(this, u_2.a(EditVideoViewModel.class), new ViewModelStoreProvider(this), new ActivityStoreProvider(this), new FactoryProvider(this));
	public static final int DEFAULT_POSITION = 0;
	/**
	 * Working copy of the selected sticker's range. It is written back only on apply and dropped
	 * on cancel.
	 */
	public int stickerStartTime;
	public int stickerEndTime;

	public final EditVideoViewModel getViewModel() {
		return (EditVideoViewModel) this.viewModel.a();
	}

	@Override
	public final void releaseResources() {
	}

	@Override
	public final void initView() {
		long duration = this.getViewModel().getTotalDuration();
		Log.d("devtag", "PickStickerFragment_initView_67: " + duration);
		StickerInfo info = this.getViewModel().getSelectedSticker();
		// With no selected sticker the range view is not set up, and the times keep their prior
		// values (0 on a first run).
		if (info != null) {
			this.stickerStartTime = info.getStartTime();
			this.stickerEndTime = info.getEndTime();
			DurationBinding binding = (DurationBinding) this.binding;
			f_2.e(binding);
			final class RangeChangeListener extends h_2 implements p_2 {
				@Override
				public final Object k(Object start, Object end) {
					long startTime = ((Number) start).longValue();
					long endTime = ((Number) end).longValue();
					DurationStickerFragment.this.getViewModel().pausePlayback();
					// Narrowed from long to int, so values beyond int range wrap.
					DurationStickerFragment.this.stickerStartTime = (int) startTime;
					DurationStickerFragment.this.stickerEndTime = (int) endTime;
					return k_2.a;
				}

				RangeChangeListener() {
					super(2);
				}
			}
			binding.durationView.setRange(this.stickerStartTime, this.stickerEndTime, duration, new RangeChangeListener());
		}

		final class ThumbnailListener extends h_2 implements l_2 {
			@Override
			public final Object b(Object bitmapInner) {
				boolean loaded;
				label29:
				{
					Bitmap bitmap = (Bitmap) bitmapInner;
					f_2.h(bitmap, "it");
					DurationBinding binding = DurationStickerFragment.this.binding;
					// If the binding or view is null the bitmap is dropped and false is returned.
					// Otherwise DurationBitmapCoroutine adds it to the view.
					if (binding != null) {
						DurationOperatorView view = binding.durationView;
						if (view != null) {
							DurationBitmapCoroutine coroutine = new DurationBitmapCoroutine(view, bitmap, null);
							if_.c_2 dispatcher = g0_2.a;
							z_2.t(c0.b_2.a(hf.k_2.a), null, new RunOnMainSuspend(coroutine, null), 3);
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
		this.getViewModel().loadBitmapThumbs(new ThumbnailListener());
	}

	@Override
	public final void setupClickListeners() {
		DurationBinding applyBinding = (DurationBinding) this.binding;
		f_2.e(applyBinding);
		ImageView applyImage = applyBinding.controls.applyImage;
		f_2.g(applyImage, "binding.headerEditTime.ivApply");
		final class ApplyClickListener extends h_2 implements l_2 {
			@Override
			public final Object b(Object it) {
				f_2.h((View) it, "it");
				EditVideoViewModel model = DurationStickerFragment.this.getViewModel();
				// Copies the working range into the sticker. If none is selected nothing is saved,
				// but the clear below still runs.
				int startTime = DurationStickerFragment.this.stickerStartTime;
				int endTime = DurationStickerFragment.this.stickerEndTime;
				StickerInfo info = model.getSelectedSticker();
				if (info != null) {
					info.setStartTime(startTime);
					info.setEndTime(endTime);
				}
				DurationStickerFragment.this.getViewModel().clearStickerToRemove();
				return k_2.a;
			}

			ApplyClickListener() {
				super(1);
			}
		}
		ViewExtensions.setDebouncedClickListener(applyImage, new ApplyClickListener());
		DurationBinding cancelBinding = (DurationBinding) this.binding;
		f_2.e(cancelBinding);
		ImageView cancelImage = cancelBinding.controls.cancelImage;
		f_2.g(cancelImage, "binding.headerEditTime.ivCancel");
		final class CancelClickListener extends h_2 implements l_2 {
			@Override
			public final Object b(Object it) {
				f_2.h((View) it, "it");
				// Leaves the sticker untouched, so range edits made by dragging are discarded.
				DurationStickerFragment.this.getViewModel().clearStickerToRemove();
				return k_2.a;
			}

			CancelClickListener() {
				super(1);
			}
		}
		ViewExtensions.setDebouncedClickListener(cancelImage, new CancelClickListener());
	}

	public DurationStickerFragment() {
		// All instances share one stateless inflater.
		super(BindingInflater.INSTANCE);
	}
}
