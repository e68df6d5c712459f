/*
 * Bridges sticker view events to the image editor. Selecting a sticker stores its view id as the
 * selected sticker id. Deleting removes the selected sticker and, when frameBottomTwo is showing,
 * runs a 200 ms animator whose VisibilityAnimatorListener receives ClearFrameAction to empty that
 * panel. Editing refreshes the current sticker when one was newly added, and for a non-image
 * sticker it pauses playback and republishes the selection. The pair is fixed at construction, so
 * onEdit tests the sticker info this listener was built with.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import app.media.VisibilityAnimatorListener;
import com.dorvetor.videoslideshow.videomaker.activity.EditImageActivity;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

public final class StickerActionListener implements StickerView.OperationListener {
    public final EditImageActivity activity;
    public final Pair<StickerInfo, Bitmap> bitmapProvider;

    public StickerActionListener(EditImageActivity activity, Pair<StickerInfo, Bitmap> bitmapProvider) {
        this.activity = activity;
        this.bitmapProvider = bitmapProvider;
    }

    @Override
    public final void onStickerChanged(final StickerView stickerViewEdit) {
        Intrinsics.checkNotNullParameter(stickerViewEdit, "stickerViewEdit");
        EditImageActivity this$0 = activity;

        // The sticker view's own id is what the view model keeps as the selected sticker id.
        this$0.getViewModel().setSelectedStickerId(stickerViewEdit.getId());
    }

    @Override
    public final void onDelete() {
        EditImageActivity this$0 = activity;
        // The sticker is removed before the visibility check, so removal happens whether or not
        // the bottom panel is showing.
        this$0.getViewModel().removeSelectedSticker();
        FrameLayout root = EditImageActivity.bindingOf(this$0).frameBottomTwo;
        Intrinsics.checkNotNullExpressionValue(root, "binding.frameBottomTwo");
        boolean visible = root.getVisibility() == View.VISIBLE;

        // Only a visible panel is animated and cleared. A hidden frameBottomTwo keeps its child
        // views.
        if (visible) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(root, View.TRANSLATION_Y, 0f, 0f);
            animator.setDuration(200L);
            animator.addListener(new VisibilityAnimatorListener(root, new ClearFrameAction(this$0)));
            animator.start();
        }
    }

    @Override
    public final void onEdit() {
        EditImageActivity this$0 = activity;

        // updateCurrentSticker runs only while newlyAddedSticker holds a value, and the log line
        // prints that value first.
        if (this$0.getViewModel().getNewlyAddedSticker().getValue() != null) {
            Log.e("AppTrace", "onEditClick: " + activity.getViewModel().getNewlyAddedSticker().getValue());
            activity.getViewModel().updateCurrentSticker();
        }

        // Playback pauses and the selected sticker is republished only when the sticker is not an
        // image sticker (a text one); with no selection, newlyAddedSticker keeps its value.
        if (!bitmapProvider.getFirst().isSticker()) {
            EditVideoViewModel viewModel = this$0.getViewModel();
            viewModel.pausePlayback();
            StickerInfo model = viewModel.getSelectedSticker();

            if (model != null) {
                viewModel.getNewlyAddedSticker().setValue(model);
            }
        }
    }
}
