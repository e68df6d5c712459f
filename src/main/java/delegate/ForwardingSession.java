/*
 * Implements AnalyticsApi by passing every call to another AnalyticsApi supplied at construction.
 * Arguments and return values pass through unchanged, with no checks or caching of its own.
 * Exceptions and handling of null arguments are whatever the delegate does.
 */
package delegate;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import analytics.AnalyticsApi;

public final class ForwardingSession extends AbstractForwardingSession {
  /**
   * Fixed at construction; a null delegate is accepted by the constructor and fails with
   * NullPointerException only on the first forwarded call.
   */
  public final AnalyticsApi delegate;

  @Override
  public final void beginExposure(String str) {
    this.delegate.beginExposure(str);
  }

  @Override
  public final long generateEventId() {
    return this.delegate.generateEventId();
  }

  @Override
  public final void clearProperty(String str, String str2, Bundle bundle) {
    this.delegate.clearProperty(str, str2, bundle);
  }

  @Override
  public final List getConditionalProperties(String str, String str2) {
    return this.delegate.getConditionalProperties(str, str2);
  }

  @Override
  public final Map getUserProperties(String str, String str2, boolean z) {
    return this.delegate.getUserProperties(str, str2, z);
  }

  @Override
  public final String getScreenName() {
    return this.delegate.getScreenName();
  }

  @Override
  public final void endExposure(String str) {
    this.delegate.endExposure(str);
  }

  @Override
  public final String getScreenClass() {
    return this.delegate.getScreenClass();
  }

  @Override
  public final void setProperty(Bundle bundle) {
    this.delegate.setProperty(bundle);
  }

  @Override
  public final String getAppId() {
    return this.delegate.getAppId();
  }

  @Override
  public final void logEvent(String str, String str2, Bundle bundle) {
    this.delegate.logEvent(str, str2, bundle);
  }

  @Override
  public final String getInstanceId() {
    return this.delegate.getInstanceId();
  }

  @Override
  public final int getMaxUserProperties(String str) {
    return this.delegate.getMaxUserProperties(str);
  }

  public ForwardingSession(AnalyticsApi delegate) {
    this.delegate = delegate;
  }
}
