/*
 * One click listener shared by several screens. The int type chosen at construction picks the
 * behavior, and target is cast to the matching owner: 0 a MusicActivity, 1 a UCropActivity, 2 a
 * ChangeDurationDialog, 3 an EditTextFragment, and any other value an AdjustFragment. A mismatched
 * pair fails with ClassCastException on the first click, not at construction. The two final fields
 * are all it holds.
 */
package app.listeners;

import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import app.binding.ActivityMusicBinding;
import app.dialog.ChangeDurationDialog;
import app.adjust.fragment.AdjustFragment;
import app.extension.ViewUtils;
import textedit.EditTextFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                MusicActivity this$0 = (MusicActivity) target;
                int mode = MusicActivity.DEFAULT_TAB;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Log.d("TraceLog", "MusicActivity_initAction_133: click clear");
                ActivityMusicBinding binding1 = (ActivityMusicBinding) this$0.binding;
                Intrinsics.checkNotNull(binding1);
                EditText edittext = (EditText) binding1.header.edtSearch;
                // Focus is requested both before and after the text is cleared, and the keyboard
                // is then shown explicitly, so the user can type a new search at once.
                edittext.requestFocus();
                edittext.setText("");
                edittext.requestFocus();
                // Asking for the input_method system service returns the InputMethodManager, hence
                // the cast.
                InputMethodManager input = (InputMethodManager) edittext.getContext().getSystemService("input_method");
                input.showSoftInput(edittext, 0);
                break;
            }
            case 1: {
                UCropActivity this$0 = (UCropActivity) this.target;
                Bitmap.CompressFormat compressFormat = UCropActivity.COMPRESS_FORMAT;
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                GestureCropImageView outRotation = this$0.cropImageView;
                // Before the crop view exists, the click does nothing and the reset control is
                // left as it is.
                if (outRotation != null) {
                    float temp = outRotation.getCurrentAngle();
                    // postRotate receives the negated current angle, e.g. 37 gives -37, after which the
                    // image is fitted back into the crop bounds.
                    outRotation.postRotate(-temp);
                    outRotation.setImageToWrapCropBounds(true);
                    // Once the angle is back to zero, the rotation reset control is hidden, if
                    // that layout exists.
                    FrameLayout animatedFraction = this$0.rotationResetLayout;

                    if (animatedFraction != null) {
                        ViewUtils.hide(animatedFraction);
                    }
                }
                break;
            }
            case 2: {
                ChangeDurationDialog this$0 = (ChangeDurationDialog) this.target;
                int mode = ChangeDurationDialog.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // durationMs is reported before dismiss, so the callback gets the dialog's last
                // value.
                this$0.getOnDismissRequested().invoke(this$0.getDurationMs());
                this$0.dismiss();
                break;
            }
            case 3: {
                EditTextFragment this$0 = (EditTextFragment) this.target;
                int mode = EditTextFragment.INITIAL_TAB_INDEX;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Index 1 selects the fragment's second tab.
                this$0.selectTab(1);
                break;
            }
            default: {
                AdjustFragment this$0 = (AdjustFragment) this.target;
                int defaultProgress = AdjustFragment.DEFAULT_PROGRESS;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // selectButton takes the clicked view. updateFilter then always receives the
                // saturation adjuster from inputParams, whichever view was clicked.
                this$0.selectButton(view);
                this$0.updateFilter(this$0.inputParams.getSaturationAdjuster());
                break;
            }
        }
    }

    /**
     * The parameters come as target then type, the reverse of the field order, so callers must
     * pass the owner first.
     */
    public MultiClickListener(Object target, int type) {
        super();
        this.type = type;
        this.target = target;
    }
}
