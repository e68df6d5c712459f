package app.event;

/**
 * EventBus message between the text editing pages: needUpdate true asks every page to reload the
 * selected text sticker's style; the pages answer with needUpdate false, which they ignore.
 */
public final class UpdateEvent {
    public final boolean needUpdate;

    public UpdateEvent(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }
}
