package command;

import androidx.appcompat.app.v_2;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import util.CommandChecks;

public final class CommandRunner {
   public final long timeoutMillis;
   public final String[] command;
   public final ProgressListener listener;
   public boolean running;

   public CommandRunner(CommandRunner.Builder builder) {
      long timeout = builder.timeoutMillis;
      String[] cmd = builder.command;
      ProgressListener progressListener = builder.listener;
      this.timeoutMillis = timeout;
      this.command = cmd;
      this.listener = progressListener;
   }

   /**
    * Clears the running flag before anything is checked or started.
    */
   public final void execute() {
      this.running = false;
      String[] cmd = this.command;
      int count = cmd.length;

      // Every element is checked on the calling thread before any background work is scheduled. An
      // empty command array passes with no checks.
      for(int index = 0; index < count; ++index) {
         CommandChecks.checkCommand(cmd[index]);
      }

      // The command itself runs on a single background thread
      Executor executor = Executors.newSingleThreadExecutor();
      executor.execute(new v_2(this, executor, 1));
   }

   public interface ProgressListener {
      void onFailure();

      void onProgress(double progress);

      void onStart();

      void onSuccess();
   }

   public static final class Builder {
      /**
       * Defaults to an empty array, so build() without a command still gives a non-null array. The
       * listener defaults to null and the timeout to 0.
       */
      public String[] command = new String[0];
      public CommandRunner.ProgressListener listener;
      public long timeoutMillis;

      public final CommandRunner build() {
         return new CommandRunner(this);
      }
   }
}
