package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

/**
 * Stateless, so one shared instance serves every caller.
 */
public final class AlarmLogRunnable implements Runnable {
    public static final AlarmLogRunnable INSTANCE = new AlarmLogRunnable();

    @Override
    public final void run() {
        // Does no work beyond reading the receiver's static field.
        int i = AlarmManagerSchedulerBroadcastReceiver.a;
    }
}
