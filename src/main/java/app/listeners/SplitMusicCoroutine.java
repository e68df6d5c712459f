package app.listeners;

import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import java.io.File;

import command.CommandRunner;
import he.k_2;
import ke.d_2;
import me.e_2;
import me.h_2;
import se.p_2;

/**
 * Cuts the item between its audio start and end times into an .mp4 file in the directory given by
 * f_2.c(). The result arrives through SplitMusicCallback.
 */
@e_2(c = "com.dorvetor.videoslideshow.videomaker.activity.MusicActivity$splitMusic$1", f = "MusicActivity.kt", l = {}, m = "invokeSuspend")
public final class SplitMusicCoroutine extends h_2 implements p_2 {
   public final MusicActivity activity;
   public final MusicItem item;

   public SplitMusicCoroutine(MusicItem item, MusicActivity activity, d_2<? super SplitMusicCoroutine> completion) {
      super(2, (d_2) completion);
      this.item = item;
      this.activity = activity;
   }

   @Override
   public final d_2<k_2> a(Object value, d_2<?> completion) {
      return (d_2<k_2>) (d_2) new SplitMusicCoroutine(this.item, this.activity, (d_2) completion);
   }

   @Override
   public final Object k(Object scope, Object completion) {
      // k builds a fresh instance bound to the new completion and runs p on it straight away.
      SplitMusicCoroutine coroutine = new SplitMusicCoroutine(this.item, this.activity, (d_2) completion);
      k_2 unit = k_2.a;
      coroutine.p(unit);
      return unit;
   }

   @Override
   public final Object p(Object result) {
      g0.a_2.g(result);
      File file = new File(this.item.getPath());
      Log.d("devtrace",
         android.support.v4.media.c_2.b("MusicActivity_splitMusic_206: oldFile canRead = ").append(file.canRead()).toString());
      String name = qe.a_2.r(file);
      // The directory is created before the command writes to it. An existing directory is fine,
      // and the return value is ignored.
      new File(com.bumptech.glide.f_2.c()).mkdirs();
      // The output name comes from the source file. A name of "song" gives <dir>/song.mp4.
      String output = com.bumptech.glide.f_2.c() + File.separator + name + ".mp4";
      Log.d("devtrace", "MusicActivity_splitMusic_205: output = " + output);
      String[] command = com.google.gson.internal.d_2.a(this.item.getPath(), this.item.getAudioStartTime(), this.item.getAudioEndTime(), output);
      MusicItem item = this.item;
      MusicActivity activity = this.activity;
      CommandRunner.Builder builder = new CommandRunner.Builder();
      // The timeout is the full item duration, not the length of the trimmed span.
      builder.timeoutMillis = item.getDuration();
      builder.command = command;
      builder.listener = new SplitMusicCallback(activity, output, item, name);
      // p returns as soon as the command is started, not when it finishes.
      builder.build().execute();
      return k_2.a;
   }
}
