/*
 * Runs the audio cut for a music item as a suspend lambda with no suspension points. It takes the
 * source file's base name, makes sure the MusicSplit directory exists, and builds a cut command
 * for the item's start and end times. It then starts a CommandRunner whose listener finishes the
 * work. create and invoke each build a fresh instance for the new continuation. invokeSuspend
 * returns Unit as soon as the runner is started, so the caller does not wait for the cut.
 */
package app.listeners;

import android.util.Log;

import com.dorvetor.videoslideshow.videomaker.activity.MusicActivity;
import com.dorvetor.videoslideshow.videomaker.model.MusicItem;

import java.io.File;

import app.util.FileUtils;
import com.dorvetor.videoslideshow.videomaker.app.MyApp;
import command.CommandRunner;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;

/**
 * Cuts the item between its audio start and end times into an .mp4 file in the directory given by
 * <external files>/MusicSplit. The result arrives through SplitMusicCallback.
 */
@DebugMetadata(c = "com.dorvetor.videoslideshow.videomaker.activity.MusicActivity$splitMusic$1", f = "MusicActivity.kt", l = {}, m = "invokeSuspend")
public final class SplitMusicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MusicActivity activity;
   public final MusicItem item;

   public SplitMusicCoroutine(MusicItem item, MusicActivity activity, Continuation<? super SplitMusicCoroutine> completion) {
      super(2, (Continuation) completion);
      this.item = item;
      this.activity = activity;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new SplitMusicCoroutine(this.item, this.activity, (Continuation) completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      // invoke builds a fresh instance bound to the new completion and runs p on it straight away.
      SplitMusicCoroutine coroutine = new SplitMusicCoroutine(this.item, this.activity, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine was resumed with a failure, before any file work begins.
      ResultKt.throwOnFailure(result);
      File file = new File(this.item.getPath());
      Log.d("devtrace",
         new StringBuilder("MusicActivity_splitMusic_206: oldFile canRead = ").append(file.canRead()).toString());
      // The output keeps the source base name with an .mp4 extension, so song.mp3 becomes
      // song.mp4; cutting the same source again targets the same path.
      String name = FilesKt.getNameWithoutExtension(file);
      // mkdirs creates any missing parent directories and returns false without error when the
      // directory already exists; its result is not checked.
      new File(FileUtils.buildPath(MyApp.instance, null, new StringBuilder(), "/MusicSplit")).mkdirs();
      String output = FileUtils.buildPath(MyApp.instance, null, new StringBuilder(), "/MusicSplit") + File.separator + name + ".mp4";
      Log.d("devtrace", "MusicActivity_splitMusic_205: output = " + output);
      String[] command = CommandRunner.cutAudio(this.item.getPath(), this.item.getAudioStartTime(), this.item.getAudioEndTime(), output);
      MusicItem item = this.item;
      MusicActivity activity = this.activity;
      CommandRunner.Builder builder = new CommandRunner.Builder();
      // The item's full duration becomes the runner's timeout, whatever the length of the cut
      // range.
      builder.timeoutMillis = item.getDuration();
      builder.command = command;
      // The listener gets the output path and base name so it can build the result item once the
      // command completes.
      builder.listener = new SplitMusicCallback(activity, output, item, name);
      builder.build().execute();
      return Unit.INSTANCE;
   }
}
