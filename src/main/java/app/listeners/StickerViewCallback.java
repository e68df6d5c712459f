/*
 * Reacts to gestures on a sticker in the edit-video screen. Deleting removes the selected sticker
 * and, when the bottom panel is showing, slides the panel down over 200 ms and re-enables every
 * child of the sticker container. Editing pauses playback and publishes the selected sticker to
 * one of two view-model values, chosen by isSticker on the pair's first element. Changing the
 * sticker records the touched view's id as the selected one.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.FrameLayout;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.model.StickerInfo;
import com.dorvetor.videoslideshow.videomaker.ui.customview.StickerView;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import java.util.Iterator;

import kotlin.Pair;
import app.media.ClearViewsAction;
import app.media.VisibilityAnimatorListener;
import androidx.core.view.ViewGroupKt;

public final class StickerViewCallback implements StickerView.OperationListener {
   public final EditVideoActivity activity;
   /**
    * Only the first element is read here, to choose the edit path.
    */
   public final Pair<StickerInfo, Bitmap> converter;

   public StickerViewCallback(EditVideoActivity activity, Pair<StickerInfo, Bitmap> converter) {
      this.activity = activity;
      this.converter = converter;
   }

   @Override
   public final void onDelete() {
      this.activity.getViewModel().removeSelectedSticker();
      View bottomFrame = this.activity.getBinding().frameTwo;
      // Only a VISIBLE (0) bottom frame is slid away and has the sticker children re-enabled.
      // Otherwise only the sticker is removed.
      if (bottomFrame.getVisibility() == 0) {
         FrameLayout frame = this.activity.getBinding().frameTwo;
         float height = (float) frame.getHeight();
         // The end action and frame go to VisibilityAnimatorListener; the slide runs from 0 to the
         // frame's own height, so a 300 px frame moves exactly 300 px down.
         ClearViewsAction endAction = new ClearViewsAction(frame);
         // Slide the bottom frame down out of view
         ObjectAnimator animator = ObjectAnimator.ofFloat(frame, View.TRANSLATION_Y, new float[]{0.0F, height});
         animator.setDuration(200L);
         animator.addListener(new VisibilityAnimatorListener(frame, endAction));
         animator.start();
         FrameLayout stickerContainer = this.activity.getBinding().frameFour;

         // Every child of frameFour is enabled again, whatever its earlier state.
         for (Iterator iterator = ViewGroupKt.getChildren(stickerContainer).iterator(); iterator.hasNext();) {
            View child = (View) iterator.next();
            child.setEnabled(true);
         }
      }
   }

   @Override
   public final void onEdit() {
      // Image stickers are posted to stickerToRemove (their duration panel), and text stickers to
      // newlyAddedSticker. Playback pauses in both cases, and nothing is posted when no sticker is selected.
      if (this.converter.getFirst().isSticker()) {
         EditVideoViewModel viewModel = this.activity.getViewModel();
         viewModel.pausePlayback();
         StickerInfo info = viewModel.getSelectedSticker();
         if (info != null) {
            viewModel.getStickerToRemove().setValue(info);
            return;
         }
      } else {
         // A text sticker that is already pending is committed through updateCurrentSticker before
         // the new selection replaces it.
         if (this.activity.getViewModel().getNewlyAddedSticker().getValue() != null) {
            this.activity.getViewModel().updateCurrentSticker();
         }

         EditVideoViewModel viewModel = this.activity.getViewModel();
         viewModel.pausePlayback();
         StickerInfo info = viewModel.getSelectedSticker();
         if (info != null) {
            viewModel.getNewlyAddedSticker().setValue(info);
         }
      }
   }

   @Override
   public final void onStickerChanged(StickerView stickerViewEdit) {
      EditVideoViewModel viewModel = this.activity.getViewModel();
      // Selection follows the touched view: its Android view id is stored as the selected sticker
      // id.
      viewModel.setSelectedStickerId(stickerViewEdit.getId());
   }
}
