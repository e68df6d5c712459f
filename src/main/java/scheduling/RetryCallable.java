/*
 * Guarded step that asks the work scheduler to run the transport again with the attempt number one
 * higher, so attempt 2 schedules attempt 3. It writes nothing to the store and returns null.
 */
package scheduling;

import p4.TransportInfo;

import x4.CriticalSectionGuard;

public final class RetryCallable implements CriticalSectionGuard.GuardedAction {
    public final EventUploader scheduler;
    public final int attemptNumber;
    public final TransportInfo transportContext;

    public RetryCallable(EventUploader scheduler, TransportInfo transportContext, int attemptNumber) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public final Object execute() {
        this.scheduler.workScheduler.schedule(this.transportContext, this.attemptNumber + 1);
        return null;
    }
}
