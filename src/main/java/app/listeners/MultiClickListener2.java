/*
 * Shared click listener whose classId selects one of four actions on target, cast to the matching
 * type. Branch 0 moves the music pager to page 1 and opens the My Songs tab, and branch 1 switches
 * the crop screen's tab to the clicked view's id. Branch 2 opens a text-entry dialog filled with
 * the current sticker's text, and any other value selects the tapped AdjustFragment button and
 * applies a filter.
 */
package app.listeners;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import app.adjust.fragment.AdjustFragment;
import app.binding.ActivityMusicBinding;
import app.dialog.EnterTextDialog;
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.activity.UCropActivity;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import androidx.viewbinding.ViewBinding;
import kotlin.jvm.internal.Intrinsics;
import textedit.EditTextFragment;
import textedit.StickerRefreshAction;
import textedit.TextInputAction;

public final class MultiClickListener2 implements View.OnClickListener {
    public final int classId;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            case 0: {
                MusicActivity activity = (MusicActivity) this.target;
                int companion = MusicActivity.DEFAULT_TAB;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ViewBinding viewBinding = activity.binding;
                Intrinsics.checkNotNull(viewBinding);
                ((ActivityMusicBinding) viewBinding).viewPagerMusic.setCurrentItem(1);
                // The pager is moved to page 1 before openMySongsTab runs. Page 1 is the index for
                // which MusicPageChangeListener shows My Songs.
                activity.openMySongsTab();
                return;
            }
            case 1: {
                UCropActivity activity = (UCropActivity) this.target;
                Bitmap.CompressFormat compressFormat = UCropActivity.COMPRESS_FORMAT;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // A click on the tab that is already selected does nothing, so selectTab runs only
                // when the tab changes.
                if (!view.isSelected()) {
                    activity.selectTab(view.getId());
                    return;
                }
                return;
            }
            case 2: {
                EditTextFragment fragment = (EditTextFragment) this.target;
                int companion = EditTextFragment.INITIAL_TAB_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Context fragmentContext = fragment.requireContext();
                // The current sticker, its text info and its text are checked in turn. If any of
                // them is null, the branch returns without showing a dialog, for example when no
                // sticker is current.
                StickerInfo stickerInfo = fragment.getViewModel().getCurrentSticker().getValue();
                if (stickerInfo != null) {
                    Context context = fragmentContext;
                    TextStickerData textInfo = stickerInfo.getTextInfo();
                    if (textInfo != null) {
                        String text = textInfo.getText();
                        if (text != null) {
                            // Both actions are built around this fragment and given to the dialog
                            // together with the context and the current text.
                            TextInputAction textInputAction = new TextInputAction(fragment);
                            StickerRefreshAction stickerRefreshAction = new StickerRefreshAction(fragment);
                            new EnterTextDialog(context, text, textInputAction, stickerRefreshAction).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                AdjustFragment fragment = (AdjustFragment) this.target;
                int companion = AdjustFragment.DEFAULT_PROGRESS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Any classId other than 0 to 2 lands here. This branch passes the contrast adjuster to
                // updateFilter, where EditVideoClickListener passes the sharpness one.
                fragment.selectButton(view);
                fragment.updateFilter(fragment.inputParams.getContrastAdjuster());
                return;
            }
        }
    }

    /**
     * Arguments are (target, classId). A target of the wrong type throws ClassCastException only
     * when a click arrives.
     */
    public MultiClickListener2(Object obj, int i) {
        this.classId = i;
        this.target = obj;
    }
}
