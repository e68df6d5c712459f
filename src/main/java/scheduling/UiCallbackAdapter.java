package scheduling;

import a5.MediaPlayerApi;
import a5.PlayerBase;

import app.binding.TrimVideoBinding;

import android.util.Log;

import androidx.lifecycle.Observer;

import b5.AnalyticsCallback;

import com.dorvetor.videoslideshow.videomaker.activity.TrimVideoActivity;
import com.dorvetor.videoslideshow.videomaker.viewmodel.TrimVideoViewModel;

import d5.EventQueue;

import fa.CrashLogger;

import ja.QueuedReport;
import ja.ReportCoordinator;

import java.io.File;
import java.util.List;
import java.util.Objects;

import k3.Intrinsics;

import q1.ViewBinding;

import w4.MetricsStore;

import x4.CriticalSectionGuard;

import x6.ListenerList;

import y8.AsyncResult;
import y8.ResultHandler;

/**
 * kind only picks the invoke body: 1 passes target as the new item list, any other value sends a
 * reset.
 */
public final class UiCallbackAdapter implements CriticalSectionGuard.GuardedAction, ListenerList.Event, EventQueue.Action, ResultHandler, Observer {
    // Selects which callback body runs.
    public final int kind;
    public final Object target;

    @Override
    public final Object handleUploadResult(AsyncResult result) {
        boolean enqueued;
        Objects.requireNonNull((ReportCoordinator) this.target);
        // On success the queued report's file is deleted; a failed delete only logs a warning and
        // still counts as enqueued.
        if (result.isSuccessful()) {
            QueuedReport report = (QueuedReport) result.getResult();
            CrashLogger logger = CrashLogger.DEFAULT;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.sessionId());
            File b = report.reportFile();
            if (b.delete()) {
                logger.debug("Deleted report file: " + b.getPath());
            } else {
                logger.warn("Crashlytics could not delete report file: " + b.getPath(), null);
            }
            enqueued = true;
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", result.getException());
            enqueued = false;
        }
        // Boxed to Boolean true only when the report was enqueued; on failure the report file is
        // left in place.
        return enqueued;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.kind) {
            case 1:
                ((MediaPlayerApi.EventListener) obj).onItemsChanged((List) this.target);
                return;
            default:
                ((AnalyticsCallback) obj).onReset();
                return;
        }
    }

    @Override
    public final Object execute() {
        return ((MetricsStore) this.target).loadMetrics();
    }

    @Override
    public final void onChanged(Object obj) {
        TrimVideoActivity trimVideoActivity = (TrimVideoActivity) this.target;
        Boolean bool = (Boolean) obj;
        TrimVideoActivity.IntentLauncher intentLauncher = TrimVideoActivity.launcher;
        Intrinsics.checkNotNullParameter(trimVideoActivity, "this$0");
        // The Boolean value is ignored: playback stops, the player returns to the trim start, and
        // the seek bar resets to 0.
        trimVideoActivity.stopPlayback();
        TrimVideoViewModel viewModel = trimVideoActivity.getViewModel();
        PlayerBase player = viewModel.exoPlayer;
        // No seek when the view model has no player.
        if (player != null) {
            player.seekTo(viewModel.startTime);
        }
        ViewBinding binding = trimVideoActivity.binding;
        Intrinsics.checkNotNull(binding);
        ((TrimVideoBinding) binding).seekBar.setProgress(0);
    }

    public UiCallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
