/*
 * Methods callable across a binder; AdvertisingIdServiceProxy implements each one through a
 * numbered transaction.
 */
package app.adid;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isAdTrackingAllowed() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;
}
