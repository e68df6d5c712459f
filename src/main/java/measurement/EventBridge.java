/*
 * Thin front for a MeasurementClient. logEvent queues a log task on the client, and
 * registerListener records a listener once and attaches it to the client's service. Registration
 * adds a listener-wrapper pair to the client's list while holding the list's lock. It then tries
 * the service directly on the calling thread and, if there is no service yet or that call throws,
 * queues a registration task instead.
 */
package measurement;

import android.os.BadParcelableException;
import android.os.Bundle;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import events.EventListener;

import sdk.ListenerWrapper;
import sdk.LogEventTask;
import sdk.MeasurementClient;
import sdk.RegisterListenerTask;

/** Wrapper around {@link MeasurementClient} to expose event bridging APIs. */
public final class EventBridge {

  public final MeasurementClient delegate;

  public EventBridge(MeasurementClient delegate) {
    this.delegate = delegate;
  }

  /** Logs an event through the measurement client. */
  public final void logEvent(String type, String name, Bundle bundle) {
    MeasurementClient delegate = this.delegate;
    delegate.execute(new LogEventTask(delegate, type, name, bundle, true));
  }

  /** Registers a listener for measurement events; a listener that is already registered is ignored. */
  public final void registerListener(OnEventListener listener) {
    MeasurementClient delegate = this.delegate;
    ListenerWrapper wrapper;
    synchronized (delegate.listeners) {
      for (int i = 0; i < delegate.listeners.size(); i++) {
        // Duplicates are found by equals on the first member of each pair, which is the listener
        // as given, not its wrapper.
        if (listener.equals(((Pair) delegate.listeners.get(i)).first)) {
          Log.w(delegate.tag, "OnEventListener already registered.");
          return;
        }
      }
      // The check and the add happen under the same lock, so two threads cannot both add the same
      // listener.
      wrapper = new ListenerWrapper(listener);
      delegate.listeners.add(new Pair(listener, wrapper));
    }
    // The service call is made after the lock is released, so it does not hold up other threads
    // using the list.
    if (delegate.service != null) {
      try {
        delegate.service.registerOnMeasurementEventListener(wrapper);
        return;
      } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
        Log.w(delegate.tag, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
      }
    }
    delegate.execute(new RegisterListenerTask(delegate, wrapper));
  }

  public interface OnEventListener extends EventListener {}
}
