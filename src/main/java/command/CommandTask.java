package command;

import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegKitConfig;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * The body of CommandRunner.execute on its background thread: runs the command through FFmpegKit
 * and reports start, progress (percent of timeoutMillis), then cancel, success or failure.
 */
public final class CommandTask implements Runnable {
   public final CommandRunner runner;
   public final Executor executor;

   public CommandTask(CommandRunner runner, Executor executor) {
      this.runner = runner;
      this.executor = executor;
   }

   @Override
   public final void run() {
      CommandRunner.Listener listener = runner.listener;
      if (listener != null) {
         listener.onStart();
      }
      FFmpegKitConfig.enableStatisticsCallback(statistics -> {
         // A flag set by the caller stops the running command.
         if (runner.cancelled) {
            FFmpegKit.cancel();
         } else if (listener != null && runner.timeoutMillis > 0) {
            listener.onProgress(statistics.getTime() * 100.0 / runner.timeoutMillis);
         }
      });
      FFmpegSession session = FFmpegKit.executeWithArguments(runner.command);
      ((ExecutorService) executor).shutdown();
      if (listener == null) {
         return;
      }
      if (ReturnCode.isCancel(session.getReturnCode())) {
         listener.onCanceled();
      } else if (ReturnCode.isSuccess(session.getReturnCode())) {
         listener.onSuccess();
      } else {
         listener.onFailure();
      }
   }
}
