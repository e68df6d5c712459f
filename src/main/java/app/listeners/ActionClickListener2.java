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

import a5.g2_2;
import app.adjust.fragment.AdjustFragment;
import binding.ActivityTrimVideoBinding;
import app.binding.FragmentEditAdjustTextBinding;
import q1.a_2;
import task.TrimProgressTask;
import textedit.TextEditFragment;

/**
 * One listener serves five screens. target must be the type that actionId expects, or the cast
 * throws ClassCastException. Any id other than 0 to 3 is treated as an AdjustFragment.
 */
public final class ActionClickListener2 implements View.OnClickListener {
   // Selects which click handler runs against target
   public final int actionId;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.actionId) {
         case 0: {
            EditVideoActivity activity = (EditVideoActivity) this.target;
            activity.getViewModel().togglePlayback();
            return;
         }
         case 1: {
            MusicActivity activity = (MusicActivity) this.target;
            Log.d("devtrace", "MusicActivity_initAction_102: click Close");
            activity.getViewModel().pauseMusic();
            MusicViewModel viewModel = activity.getViewModel();
            viewModel.pauseMusic();
            MusicItem item = viewModel.currentMusic;
            if (item != null) {
               item.reset();
            }
            viewModel.currentMusic = null;
            viewModel.selectedMusic.setValue(null);
            return;
         }
         case 2: {
            TrimVideoActivity activity = (TrimVideoActivity) this.target;
            TrimVideoViewModel viewModel = activity.getViewModel();
            // Pause if the player is running, otherwise start playback and the progress timer
            g2_2 player = viewModel.player;
            // playing is true only when a player exists, u() is neither 4 nor 1, and r() is true.
            // A null player therefore takes the start branch.
            boolean playing = false;
            if (!(player != null && player.u() == 4)) {
               g2_2 player1 = viewModel.player;
               if (!(player1 != null && player1.u() == 1)) {
                  g2_2 player2 = viewModel.player;
                  if (player2 != null && player2.r()) {
                     playing = true;
                  }
               }
            }
            if (playing) {
               activity.pauseVideo();
            } else {
               a_2 viewBinding = activity.binding;
               ((ActivityTrimVideoBinding) viewBinding).playButton.setVisibility(View.GONE);
               TrimVideoViewModel viewModel1 = activity.getViewModel();
               Timer timer = viewModel1.progressTimer;
               // The old timer is cancelled first so that only one progress task ever runs. The
               // new one fires at once and then every 20 ms, 50 times a second. It starts even
               // when there is no player to play.
               if (timer != null) {
                  timer.cancel();
               }
               viewModel1.progressTimer = null;
               (viewModel1.progressTimer = new Timer()).schedule(new TrimProgressTask(viewModel1), 0L, 20L);
               g2_2 player3 = viewModel1.player;
               if (player3 != null) {
                  player3.i(true);
               }
            }
            return;
         }
         case 3: {
            TextEditFragment fragment = (TextEditFragment) this.target;
            // Toggling italic keeps three things in step: the field, style flag 1 on the sticker
            // data, and the button's selected state.
            boolean italic = fragment.italicSelected ^= true;
            TextStickerData data = fragment.stickerData;
            data.setStyleFlag(1, italic);
            fragment.getViewModel().notifyStickerChanged();
            a_2 viewBinding = fragment.binding;
            ((FragmentEditAdjustTextBinding) viewBinding).italicButton.setSelected(fragment.italicSelected);
            return;
         }
         default: {
            AdjustFragment fragment = (AdjustFragment) this.target;
            fragment.selectButton(view);
            // updateFilter receives the result of copy(), not inputParams itself.
            fragment.updateFilter(fragment.inputParams.copy());
            return;
         }
      }
   }

   /**
    * The arguments come in the order target then id, the reverse of the field order.
    */
   public ActionClickListener2(Object target, int actionId) {
      this.actionId = actionId;
      this.target = target;
   }
}
