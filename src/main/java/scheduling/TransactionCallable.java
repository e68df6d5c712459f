/*
 * Holds two untyped values used in two roles. Under the guard, it loads and returns the stored
 * batch of events for the transport from the uploader's event store. As a listener event, it calls
 * onPrepare and then onRelease on the callback it receives, in that order.
 */
package scheduling;

import b5.AnalyticsCallback;

import p4.TransportInfo;

import x4.CriticalSectionGuard;

import x6.ListenerList;

public final class TransactionCallable implements CriticalSectionGuard.GuardedAction, ListenerList.Event {
    public final Object scheduler;
    public final Object transportContext;

    public TransactionCallable(Object scheduler, Object transportContext) {
        this.scheduler = scheduler;
        this.transportContext = transportContext;
    }

    @Override
    public final Object execute() {
        return ((EventUploader) scheduler).eventStore.loadBatch((TransportInfo) transportContext);
    }

    @Override
    public final void invoke(Object result) {
        AnalyticsCallback callback = (AnalyticsCallback) result;
        callback.onPrepare();
        callback.onRelease();
    }
}
