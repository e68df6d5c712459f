/*
 * Guarded step that only records when the transport may next be called: the clock's now plus
 * delayMs. For example, now = 5000 with delayMs = 60000 stores 65000. Unlike the failure path, it
 * marks no events.
 */
package scheduling;

import p4.TransportInfo;

import x4.CriticalSectionGuard;

public final class ScheduleCallable implements CriticalSectionGuard.GuardedAction {
    public final EventUploader scheduler;
    public final long delayMs;
    public final TransportInfo transportContext;

    public ScheduleCallable(EventUploader scheduler, TransportInfo transportContext, long delayMs) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.delayMs = delayMs;
    }

    @Override
    public final Object execute() {
        EventUploader uploader = this.scheduler;
        uploader.eventStore.recordNextCallTime(this.transportContext, uploader.clock.now() + this.delayMs);
        return null;
    }
}
