/*
 * Guarded step for a failed send. It marks the given events as failed in the store and sets the
 * transport's next call time to the clock's now plus delayMs, so now = 10000 with delayMs = 30000
 * stores 40000. It returns null.
 */
package scheduling;

import p4.TransportInfo;

import x4.CriticalSectionGuard;

public final class PersistAndScheduleCallable implements CriticalSectionGuard.GuardedAction {
    public final EventUploader scheduler;
    public final Iterable events;
    public final long delayMs;
    public final TransportInfo transportContext;

    public PersistAndScheduleCallable(EventUploader scheduler, Iterable events, TransportInfo transportContext, long delayMs) {
        this.scheduler = scheduler;
        this.events = events;
        this.transportContext = transportContext;
        this.delayMs = delayMs;
    }

    @Override
    public final Object execute() {
        EventUploader uploader = this.scheduler;
        uploader.eventStore.recordFailure(this.events);
        uploader.eventStore.recordNextCallTime(this.transportContext, uploader.clock.now() + this.delayMs);
        return null;
    }
}
