package app.listeners;

import android.widget.SeekBar;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.viewmodel.EditVideoViewModel;

import app.binding.LargeEditorBinding;
import q1.a_2;

public final class EditVideoSeekBarListener implements SeekBar.OnSeekBarChangeListener {
   public final EditVideoActivity activity;

   public EditVideoSeekBarListener(EditVideoActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
      // Only user drags record the pending value and update the label. Progress set from code
      // changes neither.
      if (fromUser) {
         EditVideoActivity editActivity = this.activity;
         editActivity.pendingValue = progress;
         editActivity.isFlagSet = true;
         a_2 viewBinding = editActivity.binding;
         ((LargeEditorBinding) viewBinding).titleText.setText(k3.f_2.l(progress));
      }
   }

   @Override
   public final void onStartTrackingTouch(SeekBar bar) {
   }

   // The seek is applied only once the user releases the bar
   @Override
   public final void onStopTrackingTouch(SeekBar bar) {
      EditVideoActivity editActivity = this.activity;
      if (editActivity.isFlagSet) {
         // The flag is cleared before seeking. A release without any drag then does not seek to a
         // stale pending value.
         editActivity.isFlagSet = false;
         EditVideoViewModel.seekVideoWithDefaults$default(editActivity.getViewModel(), this.activity.pendingValue, false, 6);
      }
   }
}
