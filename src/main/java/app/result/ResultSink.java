package app.result;

import kotlin.coroutines.Continuation;

/**
 * Sink that accepts values.
 */
public interface ResultSink {
    /**
     * ErrorHandler calls this with null each time it is invoked.
     */
    void accept(Object value);

    /**
     * Suspending call; takes the caller's continuation.
     */
    Object process(Continuation continuation);
}
