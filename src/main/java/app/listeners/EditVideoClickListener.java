/*
 * One click listener shared by four screens. classId picks the branch and target holds the
 * activity or fragment it acts on, so the two constructor arguments must match or the cast throws
 * ClassCastException. Branch 0 toggles playback through EditVideoActivity's view model, and branch
 * 1 moves the music pager to page 0 and opens the popular tab. Branch 2 toggles underline on a
 * text sticker, and any other value selects the tapped AdjustFragment button and applies a filter.
 */
package app.listeners;

import android.view.View;

import app.adjust.fragment.AdjustFragment;
import app.binding.ActivityMusicBinding;
import app.binding.FragmentEditAdjustTextBinding;
import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import textedit.TextEditFragment;

public final class EditVideoClickListener implements View.OnClickListener {
    public final int classId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                EditVideoActivity activity = (EditVideoActivity) this.target;
                int companion = EditVideoActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.getViewModel().changeStatePlaying();
                return;
            }
            case 1: {
                MusicActivity activity = (MusicActivity) this.target;
                int companion = MusicActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ActivityMusicBinding) viewBinding).viewPagerMusic.setCurrentItem(0);
                // The pager is moved before openPopularMusicTab runs. Page 0 is the index for
                // which MusicPageChangeListener shows the popular tab.
                activity.openPopularMusicTab();
                return;
            }
            case 2: {
                TextEditFragment fragment = (TextEditFragment) this.target;
                int companion = TextEditFragment.DEFAULT_ALIGN;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Flips underlineSelected and uses the new value for style flag 2 on the sticker.
                boolean enabled = fragment.underlineSelected ^= true;
                TextStickerData textStickerData = fragment.stickerData;
                // A missing sticker throws the uninitialized-property exception, and by then
                // underlineSelected has already been flipped.
                if (textStickerData == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("textStickerData");
                    throw null;
                }
                textStickerData.setStyleFlag(2, enabled);
                // The preview is reloaded after the style flag changes so it shows the new
                // underline state. The button's selected state is then synced from the same field.
                fragment.getViewModel().loadPreviewStickerText();
                ViewBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((FragmentEditAdjustTextBinding) binding).textUnderline.setSelected(fragment.underlineSelected);
                return;
            }
            default: {
                AdjustFragment fragment = (AdjustFragment) this.target;
                int companion = AdjustFragment.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // it is the clicked view, which is then passed to selectButton, and a null view
                // throws here.
                Intrinsics.checkNotNullExpressionValue(view, "it");
                fragment.selectButton(view);
                // Passes the sharpness adjuster where MultiClickListener2 passes the contrast one.
                fragment.updateFilter(fragment.inputParams.getSharpnessAdjuster());
                return;
            }
        }
    }

    /**
     * Arguments are (target, classId), and classId is not checked, so any value other than 0 to 2
     * falls to the AdjustFragment branch.
     */
    public EditVideoClickListener(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
