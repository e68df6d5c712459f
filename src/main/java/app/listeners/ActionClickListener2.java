/*
 * Handles clicks for five screens, choosing the handler by actionId and casting target to the type
 * that handler expects. The five handlers toggle edit-screen playback, close the music preview,
 * toggle trim playback with its progress timer, toggle italic on a text sticker, or select an
 * adjust button and re-apply the white balance filter. Because the cast happens at click time, a
 * target that does not match its actionId fails with a ClassCastException only when the view is
 * clicked.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.dorvetor.videoslideshow.videomaker.activity.EditVideoActivity;
import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.model.TextStickerData;
import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel;
import com.dorvetor.videoslideshow.videomaker.viewmodel.TrimVideoViewModel;

import java.util.Timer;

import com.google.android.exoplayer2.ExoPlayer;
import app.adjust.fragment.AdjustFragment;
import binding.ActivityTrimVideoBinding;
import app.binding.FragmentEditAdjustTextBinding;
import androidx.viewbinding.ViewBinding;
import task.TrimProgressTask;
import textedit.TextEditFragment;

public final class ActionClickListener2 implements View.OnClickListener {
   // Selects which click handler runs against target
   public final int actionId;
   /**
    * Must be an EditVideoActivity for 0, MusicActivity for 1, TrimVideoActivity for 2,
    * TextEditFragment for 3, and an AdjustFragment for any other value.
    */
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.actionId) {
         case 0: {
            EditVideoActivity activity = (EditVideoActivity) this.target;
            activity.getViewModel().changeStatePlaying();
            return;
         }
         case 1: {
            MusicActivity activity = (MusicActivity) this.target;
            Log.d("devtrace", "MusicActivity_initAction_102: click Close");
            activity.getViewModel().pause();
            MusicViewModel viewModel = activity.getViewModel();
            viewModel.pause();
            // The selected item's audio range is reset before the view model drops it, and setting
            // currentItemFlow to null publishes the empty selection to its observers.
            MusicItem item = viewModel.currentMusic;
            if (item != null) {
               item.resetAudioRange();
            }
            viewModel.currentMusic = null;
            viewModel.currentItemFlow.setValue(null);
            return;
         }
         case 2: {
            TrimVideoActivity activity = (TrimVideoActivity) this.target;
            TrimVideoViewModel viewModel = activity.getViewModel();
            // Pause if the player is running, otherwise start playback and the progress timer
            ExoPlayer player = viewModel.exoPlayer;
            // playing is true only when a player exists, its state is neither 4 (ended) nor 1 (idle),
            // and it is playing.
            // A null player therefore takes the start branch.
            boolean playing = false;
            if (!(player != null && player.getPlaybackState() == 4)) {
               ExoPlayer player1 = viewModel.exoPlayer;
               if (!(player1 != null && player1.getPlaybackState() == 1)) {
                  ExoPlayer player2 = viewModel.exoPlayer;
                  if (player2 != null && player2.isPlaying()) {
                     playing = true;
                  }
               }
            }
            if (playing) {
               activity.stopCutVideo();
            } else {
               ViewBinding viewBinding = activity.binding;
               ((ActivityTrimVideoBinding) viewBinding).ivPause.setVisibility(View.GONE);
               TrimVideoViewModel viewModel1 = activity.getViewModel();
               // Any earlier timer is cancelled and replaced, so repeated play clicks never leave
               // two TrimProgressTask timers running; the new one fires at once and then every 20
               // ms, about 50 times a second.
               Timer timer = viewModel1.progressTimer;
               if (timer != null) {
                  timer.cancel();
               }
               viewModel1.progressTimer = null;
               (viewModel1.progressTimer = new Timer()).schedule(new TrimProgressTask(viewModel1), 0L, 20L);
               // The timer is started even when exoPlayer is null; only the play request is
               // skipped.
               ExoPlayer player3 = viewModel1.exoPlayer;
               if (player3 != null) {
                  player3.setPlayWhenReady(true);
               }
            }
            return;
         }
         case 3: {
            TextEditFragment fragment = (TextEditFragment) this.target;
            // The flag is flipped in place, false becoming true and true becoming false, and the
            // new value drives both the sticker style and the button's selected state.
            boolean italic = fragment.italicSelected ^= true;
            TextStickerData data = fragment.stickerData;
            data.setStyleFlag(1, italic);
            // The preview is reloaded after the style flag changes so it shows the new setting.
            fragment.getViewModel().loadPreviewStickerText();
            ViewBinding viewBinding = fragment.binding;
            ((FragmentEditAdjustTextBinding) viewBinding).textItalic.setSelected(fragment.italicSelected);
            return;
         }
         default: {
            AdjustFragment fragment = (AdjustFragment) this.target;
            // selectButton gets the clicked view, not the target, and the filter is re-applied
            // straight after.
            fragment.selectButton(view);
            // updateFilter receives the white balance adjuster of inputParams.
            fragment.updateFilter(fragment.inputParams.getWhiteBalanceAdjuster());
            return;
         }
      }
   }

   /**
    * Arguments come target first, then actionId.
    */
   public ActionClickListener2(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }
}
