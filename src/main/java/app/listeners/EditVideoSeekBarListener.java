/*
 * Lets the user scrub the edit screen's seek bar. While the user drags, each change is stored as
 * the pending position and shown as formatted time in titleText, and a flag records that a move
 * happened.
 */
package app.listeners;

import android.widget.SeekBar;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import app.binding.LargeEditorBinding;
import app.extension.ViewUtils;

public final class EditVideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final EditVideoActivity activity;

   public EditVideoSeekBarListener(EditVideoActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      // Changes made from code have fromUser false and are ignored, so they neither set the flag
      // nor rewrite the label.
      if (fromUser) {
         EditVideoActivity editActivity = this.activity;
         editActivity.setPendingValue(progress);
         editActivity.setFlagSet(true);
         LargeEditorBinding viewBinding = editActivity.getBinding();
         ((LargeEditorBinding) viewBinding).titleText.setText(ViewUtils.formatDuration((long) progress));
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
   }

   // The seek is applied only once the user releases the bar
   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
      EditVideoActivity editActivity = this.activity;
      // A touch that never moved the bar leaves the flag clear, so no seek is issued; clearing it
      // first makes each drag seek once.
      if (editActivity.isFlagSet()) {
         editActivity.setFlagSet(false);
         editActivity.getViewModel().seekVideo(this.activity.getPendingValue(), true, false);
      }
   }
}
