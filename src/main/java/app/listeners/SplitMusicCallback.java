/*
 * Receives the outcome of the audio cut started by SplitMusicCoroutine. On completion, and only
 * while the activity is still splitting, it wraps the output file in a new MusicItem. That item
 * keeps the source's localized id and uses the measured file duration for both duration arguments.
 * It is returned with the current list position as an OK result, and the activity closes. Failure
 * and progress are only logged, and after onFailed isSplittingAudio stays set.
 */
package app.listeners;

import android.content.Intent;
import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import command.CommandRunner;
import app.media.MediaFileUtils;

public final class SplitMusicCallback implements CommandRunner.Listener {
   public final MusicActivity activity;
   public final String name;
   public final String outputPath;
   public final MusicItem item;

   public SplitMusicCallback(MusicActivity activity, String outputPath, MusicItem item, String name) {
      this.activity = activity;
      this.outputPath = outputPath;
      this.item = item;
      this.name = name;
   }

   @Override
   public final void onCompleted() {
      MusicActivity musicActivity = this.activity;
      // Work happens only while isSplittingAudio is set. The flag is cleared first, so a second
      // onCompleted call is ignored.
      boolean splitting = musicActivity.isSplittingAudio;
      if (!splitting) {
         return;
      } else {
         musicActivity.isSplittingAudio = false;
         Log.e("splittrace", "MusicActivity_splitMusic_207: DONE");
         long duration = MediaFileUtils.getMediaDuration(this.outputPath);
         int localizedId = this.item.getLocalizedId();
         MusicItem music = new MusicItem(null, this.outputPath, this.name, duration, duration, localizedId, 337);
         Intent intent = new Intent();
         intent.putExtra("extra_music", music);
         intent.putExtra("extra_position_music", ((Number) this.activity.getViewModel().currentIndexFlow.getValue()).intValue());
         // -1 is Activity.RESULT_OK; the caller finds the item under extra_music and its position
         // under extra_position_music.
         this.activity.setResult(-1, intent);
         this.activity.finish();
      }
   }

   @Override
   public final void onFailed() {
      Log.e("splittrace", "onFailed: ");
   }

   @Override
   public final void onProgress(double progress) {
      Log.e("splittrace", "onProgress: " + progress);
   }

   @Override
   public final void onStart() {
   }
}
