/*
 * Logs an engagement event through MeasurementSdk and attaches per-origin listeners to it, with
 * OriginRules gating both paths. sendEngagementEvent logs the "_ae" event under the "clx" origin
 * only when that origin, the event name and every bundle key pass the rules. registerHandler
 * refuses disallowed or already-registered origins and builds a listener only for "fiam" and
 * "clx". It stores that listener in a concurrent map keyed by origin, and any other origin yields
 * null.
 */
package analytics;

import android.os.Bundle;

import connector.ClxListener;
import connector.FiamListener;
import connector.OriginRules;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import measurement.MeasurementSdk;

public final class EventRegistryImpl implements EventRegistry {
    public static volatile EventRegistryImpl INSTANCE;
    public final MeasurementSdk analytics;
    public final ConcurrentHashMap handlers;

    public EventRegistryImpl(MeasurementSdk appMeasurementSdk) {
        Objects.requireNonNull(appMeasurementSdk, "null reference");
        this.analytics = appMeasurementSdk;
        this.handlers = new ConcurrentHashMap<>();
    }

    @Override // analytics.EventRegistry
    public final void sendEngagementEvent(Bundle bundle) {
        if (!OriginRules.isOriginAllowed("clx")) {
            return;
        }
        // Nothing is logged when the event or any of the bundle's keys is blocked.
        if (OriginRules.blockedEvents.contains("_ae")) {
            return;
        }
        Iterator iterator = OriginRules.blockedParams.iterator();
        while (iterator.hasNext()) {
            if (bundle.containsKey((String) iterator.next())) {
                return;
            }
        }
        // Sets "_r" to 1 on the caller's own bundle before logging.
        bundle.putLong("_r", 1L);
        this.analytics.logEvent("clx", "_ae", bundle);
    }

    @Override // analytics.EventRegistry
    public final EventRegistry.Registration registerHandler(String origin, EventRegistry.HandlerCallback handlerCallback) {
        if (!OriginRules.isOriginAllowed(origin)) {
            return null;
        }
        // Only one handler per origin.
        if (!origin.isEmpty() && this.handlers.containsKey(origin) && this.handlers.get(origin) != null) {
            // An empty origin bypasses this check and then falls through to a null listener below.
            return null;
        }
        MeasurementSdk sdk = this.analytics;
        Object listener;
        if ("fiam".equals(origin)) {
            listener = new FiamListener(sdk, handlerCallback);
        } else if ("clx".equals(origin)) {
            listener = new ClxListener(sdk, handlerCallback);
        } else {
            listener = null;
        }
        if (listener != null) {
            this.handlers.put(origin, listener);
            // Created without arguments, so it carries nothing from this call.
            return new HandlerRegistration();
        }
        return null;
    }
}
