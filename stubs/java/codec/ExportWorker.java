// Stand-in for GPUVideo's (com.daasuu.gpuv, not on Maven Central) Mp4Composer: runs one export job
// on its own executor; shutting the executor down cancels the job.
package codec;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ExportWorker {
    public ExecutorService executor;
    public ExportEngine.Listener callback;

    public final ExportWorker start() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        executor.execute(() -> {
            boolean success;
            try {
                success = compose();
            } catch (Exception e) {
                success = false;
            }
            if (callback == null || executor.isShutdown()) {
                return;
            }
            if (success) {
                callback.onProgress(1.0);
                callback.onCompleted();
            } else {
                callback.onFailed();
            }
        });
        return this;
    }

    /** Writes the output file; returns true on success. */
    protected abstract boolean compose() throws Exception;
}
