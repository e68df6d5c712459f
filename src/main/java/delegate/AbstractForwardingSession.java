/*
 * An empty abstract base through which forwarding classes implement AnalyticsApi.
 */
package delegate;

import analytics.AnalyticsApi;

public abstract class AbstractForwardingSession implements AnalyticsApi {}
