/*
 * Makes one upload attempt for a transport. It first runs the event store's cleanUp under the
 * guard, then checks connectivity and either uploads or schedules a retry with the attempt number
 * one higher. A GuardException also schedules that higher attempt directly. The completion
 * callback runs in every case, including when some other exception propagates.
 */
package scheduling;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Objects;

import p4.TransportInfo;

import w4.EventRepository;

import x4.CriticalSectionGuard;
import x4.GuardException;

public final class NetworkRetryRunnable implements Runnable {
    public final Runnable callback;
    public final int attemptNumber;
    public final EventUploader scheduler;
    public final TransportInfo transportContext;

    public NetworkRetryRunnable(EventUploader scheduler, TransportInfo transportContext, int attemptNumber, Runnable callback) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
        this.callback = callback;
    }

    @Override
    public final void run() {
        EventUploader uploader = this.scheduler;
        TransportInfo context = this.transportContext;
        int attempt = this.attemptNumber;
        Runnable done = this.callback;
        Objects.requireNonNull(uploader);
        try {
            CriticalSectionGuard guard = uploader.guard;
            EventRepository eventStore = uploader.eventStore;
            Objects.requireNonNull(eventStore);
            // Cleanup runs as its own guarded step before the network check. If it throws
            // GuardException, the check and the upload are skipped and the catch block
            // reschedules.
            guard.runGuarded(new BitmapResultCallable(eventStore));
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) uploader.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                // Offline: reschedule the next attempt instead of uploading.
                uploader.guard.runGuarded(new RetryCallable(uploader, context, attempt));
            } else {
                uploader.uploadEvents(context, attempt);
            }
        } catch (GuardException e) {
            uploader.workScheduler.schedule(context, attempt + 1);
        } finally {
            done.run();
        }
    }
}
