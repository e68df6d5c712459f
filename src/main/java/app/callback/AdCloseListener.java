package app.callback;

/**
 * Told when a full-screen ad has gone away, closed by the user or failed to show, so the caller
 * can go on.
 */
public interface AdCloseListener {
    void onAdClosed();
}
