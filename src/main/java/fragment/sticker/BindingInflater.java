/*
 * Builds view-binding objects for the sticker fragments. Each Function3 singleton inflates its
 * layout without attaching it, adds the root to the parent when asked, then looks up every
 * required child in a fixed order. The id being checked is kept in missingId, so when a lookup
 * returns null the thrown NullPointerException names the first missing view. BindingInflater
 * yields DurationBinding, with its header wrapped as ImageControlsBinding; ListStickerInflater
 * yields FragmentListStickerBinding from six children.
 */
package fragment.sticker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dorvetor.videoslideshow.videomaker.ui.customview.DurationOperatorView;

import app.binding.DurationBinding;
import app.binding.ImageControlsBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import app.binding.FragmentListStickerBinding;
import com.dorvetor.videoslideshow.videomaker.R;
import com.dorvetor.videoslideshow.videomaker.ui.customview.ProgressDownloadView;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
	/**
	 * The function keeps no state, so this one shared instance serves every call.
	 */
	public static final BindingInflater INSTANCE = new BindingInflater();

	@Override
	public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
		LayoutInflater inflater = (LayoutInflater) inflaterArg;
		ViewGroup parent = (ViewGroup) parentArg;
		boolean attachToParent = (Boolean) attachArg;
		// Throws NullPointerException naming p0 when no inflater is given, before any inflation
		// happens.
		Intrinsics.checkNotNullParameter(inflater, "p0");
		// Inflating with attach set to false and adding the root by hand keeps the inflated layout
		// as the returned root instead of the parent. When attachToParent is true, the parent must
		// be non-null.
		View root = inflater.inflate(com.dorvetor.videoslideshow.videomaker.R.layout.fragment_duration_sticker, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}

		// missingId holds the id of the lookup in progress. For example, if durationSeekBar is
		// found but headerEditTime is not, it ends as headerEditTime and the message names that
		// resource.
		int missingId = com.dorvetor.videoslideshow.videomaker.R.id.durationSeekBar;
		DurationOperatorView durationView = (DurationOperatorView) androidx.viewbinding.ViewBindings.findChildViewById(root, com.dorvetor.videoslideshow.videomaker.R.id.durationSeekBar);
		if (durationView != null) {
			missingId = com.dorvetor.videoslideshow.videomaker.R.id.headerEditTime;
			View header = androidx.viewbinding.ViewBindings.findChildViewById(root, com.dorvetor.videoslideshow.videomaker.R.id.headerEditTime);
			if (header != null) {
				// The header is a nested layout, so it gets its own binding instead of a plain
				// view.
				ImageControlsBinding controls = ImageControlsBinding.bind(header);
				// The root must be a ConstraintLayout, or the cast throws ClassCastException.
				return new DurationBinding((ConstraintLayout) root, durationView, controls);
			}
		}

		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	/**
	 * The arity of 3 matches Function3. The owner class, name and signature passed up are
	 * reference metadata and are not read by invoke.
	 */
	public BindingInflater() {
		super(3, DurationBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentDurationStickerBinding;", 0);
	}

/**
 * Applies the same pattern to the sticker list layout, checking detailStickersRV, groupDownload,
 * progressDownload, tvDownloadFree, tvPercentDownload and viewDownloading in that order.
 */
public static final class ListStickerInflater extends FunctionReferenceImpl implements Function3 {

    public static final ListStickerInflater INSTANCE = new ListStickerInflater();
    
    public ListStickerInflater() {
        super(3, FragmentListStickerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dorvetor/videoslideshow/videomaker/databinding/FragmentListStickerBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup parent = (ViewGroup) p1;
        boolean attachToParent = (Boolean) p2;
        View root = inflater.inflate(R.layout.fragment_list_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        // Updated before each lookup. If detailStickersRV and groupDownload are found but
        // progressDownload is not, the message reports progressDownload.
        int missingId = R.id.detailStickersRV;
        RecyclerView detailStickersRV = (RecyclerView) ViewBindings.findChildViewById(root, R.id.detailStickersRV);
        if (detailStickersRV != null) {
            missingId = R.id.groupDownload;
            Group groupDownload = (Group) ViewBindings.findChildViewById(root, R.id.groupDownload);
            if (groupDownload != null) {
                missingId = R.id.progressDownload;
                ProgressDownloadView progressDownload = (ProgressDownloadView) ViewBindings.findChildViewById(root, R.id.progressDownload);
                if (progressDownload != null) {
                    missingId = R.id.tvDownloadFree;
                    TextView tvDownloadFree = (TextView) ViewBindings.findChildViewById(root, R.id.tvDownloadFree);
                    if (tvDownloadFree != null) {
                        missingId = R.id.tvPercentDownload;
                        TextView tvPercentDownload = (TextView) ViewBindings.findChildViewById(root, R.id.tvPercentDownload);
                        if (tvPercentDownload != null) {
                            missingId = R.id.viewDownloading;
                            ConstraintLayout viewDownloading = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.viewDownloading);
                            if (viewDownloading != null) {
                                return new FragmentListStickerBinding((ConstraintLayout) root, detailStickersRV, groupDownload, progressDownload, tvDownloadFree, tvPercentDownload, viewDownloading);
                            }
                        }
                    }
                }
            }
        }

        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
}
