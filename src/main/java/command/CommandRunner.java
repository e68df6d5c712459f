package command;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class CommandRunner {
   public final long timeoutMillis;
   public final String[] command;
   public final Listener listener;
   public boolean cancelled;

   public CommandRunner(CommandRunner.Builder builder) {
      long timeout = builder.timeoutMillis;
      String[] cmd = builder.command;
      Listener progressListener = builder.listener;
      this.timeoutMillis = timeout;
      this.command = cmd;
      this.listener = progressListener;
   }

   /**
    * Clears the cancelled flag before anything is checked or started.
    */
   public final void execute() {
      this.cancelled = false;
      String[] cmd = this.command;
      int count = cmd.length;

      // Every element is checked on the calling thread before any background work is scheduled. An
      // empty command array passes with no checks.
      for(int index = 0; index < count; ++index) {
         Intrinsics.checkNotNull(cmd[index]);
      }

      // The command itself runs on a single background thread
      Executor executor = Executors.newSingleThreadExecutor();
      executor.execute(new CommandTask(this, executor));
   }

   /**
    * The arguments that cut path to the startMs..endMs window (milliseconds) and write the audio
    * alone to output, e.g. -i song.mp3 -ss 5000ms -to 20000ms -vn out.m4a.
    */
   public static String[] cutAudio(String path, long startMs, long endMs, String output) {
      return new String[]{"-i", path, "-ss", startMs + "ms", "-to", endMs + "ms", "-vn", output};
   }

   /**
    * Every callback is optional. Callers name the outcome either onSuccess/onFailure or
    * onCompleted/onFailed; the first pair hands on to the second.
    */
   public interface Listener {
      default void onFailure() {
         onFailed();
      }

      default void onProgress(double progress) {
      }

      default void onStart() {
      }

      default void onSuccess() {
         onCompleted();
      }

      default void onCompleted() {
      }

      default void onFailed() {
      }

      default void onCanceled() {
      }
   }

   public static final class Builder {
      /**
       * Defaults to an empty array, so build() without a command still gives a non-null array. The
       * listener defaults to null and the timeout to 0.
       */
      public String[] command = new String[0];
      public CommandRunner.Listener listener;
      public long timeoutMillis;

      public final CommandRunner build() {
         return new CommandRunner(this);
      }
   }
}
