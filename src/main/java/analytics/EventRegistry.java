/*
 * Declares sending an engagement event bundle and registering a callback for an origin, which
 * returns a registration handle.
 */
package analytics;

import android.os.Bundle;

public interface EventRegistry {

    interface HandlerCallback {
    }

    interface Registration {
    }

    void sendEngagementEvent(Bundle bundle);

    Registration registerHandler(String origin, HandlerCallback handlerCallback);
}
