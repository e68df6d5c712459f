package fragment.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;

import app.binding.DurationBinding;
import app.binding.ImageControlsBinding;
import k3.f_2;
import se.q_2;
import te.g_2;

/**
 * Inflates fragment_duration_sticker and binds its two required children, throwing if either is
 * absent.
 */
public final class BindingInflater extends g_2 implements q_2 {
	public static final BindingInflater INSTANCE = new BindingInflater();

	@Override
	public final Object i(Object inflaterArg, Object parentArg, Object attachArg) {
		LayoutInflater inflater = (LayoutInflater) inflaterArg;
		ViewGroup parent = (ViewGroup) parentArg;
		boolean attachToParent = (Boolean) attachArg;
		f_2.h(inflater, "p0");
		// Inflated with attach set to false and added by hand only when asked, so the root is
		// attached at most once.
		View root = inflater.inflate(com.dorvetor.videoslideshow.videomaker.R.layout.fragment_duration_sticker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		// missingId tracks the view currently being looked up, so the exception names the first
		// one not found.
		int missingId = com.dorvetor.videoslideshow.videomaker.R.id.durationSeekBar;
		DurationOperatorView durationView = (DurationOperatorView) z9.a_2.f(root, com.dorvetor.videoslideshow.videomaker.R.id.durationSeekBar);
		if (durationView != null) {
			missingId = com.dorvetor.videoslideshow.videomaker.R.id.headerEditTime;
			View header = z9.a_2.f(root, com.dorvetor.videoslideshow.videomaker.R.id.headerEditTime);
			if (header != null) {
				ImageControlsBinding controls = ImageControlsBinding.bind(header);
				// The layout root must be a ConstraintLayout, or this cast fails.
				return new DurationBinding((ConstraintLayout) root, durationView, controls);
			}
		}

		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	public BindingInflater() {
		super(DurationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentDurationStickerBinding;");
	}
}
