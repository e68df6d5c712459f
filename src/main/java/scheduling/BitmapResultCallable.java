/*
 * Holds one untyped value used in two roles. As a guarded action it casts the value to
 * EventRepository and returns the result of cleanUp(). As a listener event it casts the value to
 * MediaEntry and passes it to the listener's onMediaEntryChanged.
 */
package scheduling;

import a5.MediaEntry;
import a5.MediaPlayerApi;
import a5.PlayerImpl;

import w4.EventRepository;

import x4.CriticalSectionGuard;

import x6.ListenerList;

public final class BitmapResultCallable implements CriticalSectionGuard.GuardedAction, ListenerList.Event {
    public final Object value;

    public BitmapResultCallable(Object value) {
        this.value = value;
    }

    @Override
    public final Object execute() {
        return ((EventRepository) value).cleanUp();
    }

    @Override
    public final void invoke(Object result) {
        MediaEntry entry = (MediaEntry) value;
        MediaPlayerApi.EventListener listener = (MediaPlayerApi.EventListener) result;
        int flags = PlayerImpl.CONFIG_FLAGS;
        listener.onMediaEntryChanged(entry);
    }
}
