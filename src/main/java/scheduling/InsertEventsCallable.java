/*
 * Holds two untyped values used in two roles. Run under the guard, it casts scheduler to
 * EventUploader, records events as successfully sent in its store, and returns null. As a listener
 * event, it treats events as a single PlayerEvent and forwards it to onPlayerEvent.
 */
package scheduling;

import a5.PlayerEvent;

import b5.AnalyticsCallback;

import x4.CriticalSectionGuard;

import x6.ListenerList;

public final class InsertEventsCallable implements CriticalSectionGuard.GuardedAction, ListenerList.Event {
    public final Object events;
    public final Object scheduler;

    public InsertEventsCallable(Object scheduler, Object events) {
        this.scheduler = scheduler;
        this.events = events;
    }

    @Override
    public final Object execute() {
        ((EventUploader) scheduler).eventStore.recordSuccess((Iterable) events);
        return null;
    }

    @Override
    public final void invoke(Object result) {
        PlayerEvent event = (PlayerEvent) events;
        ((AnalyticsCallback) result).onPlayerEvent(event);
    }
}
