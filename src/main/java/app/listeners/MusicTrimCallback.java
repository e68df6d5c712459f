/*
 * Applies a newly chosen trim range to the music screen. Both arguments are unboxed as longs and
 * stored on the current item when one is selected, then playback jumps to the new start and the
 * time labels refresh.
 */
package app.listeners;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;
import com.dorvetor.videoslideshow.videomaker.viewmodel.MusicViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MusicTrimCallback extends Lambda implements Function2 {
   public final MusicActivity activity;

   public MusicTrimCallback(MusicActivity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object start, Object end) {
      long startTime = ((Number) start).longValue();
      long endTime = ((Number) end).longValue();
      MusicActivity musicActivity = this.activity;
      MusicViewModel viewModel = musicActivity.getViewModel();
      MusicItem item = viewModel.currentMusic;
      if (item != null) {
         item.setAudioStartTime(startTime);
         item.setAudioEndTime(endTime);
      }

      // The seek runs even with no current item, and startTime is narrowed to int for seekTo, so
      // 5000 stays 5000.
      viewModel.mediaPlayer.seekTo((int) startTime);
      this.activity.updateTimeLabels();
      return Unit.INSTANCE;
   }
}
