/*
 * Wraps a remote IBinder and gives subclasses the two steps every call needs. newInterfaceParcel
 * starts a request carrying the service's interface token, and transactAndReadException sends it
 * and returns the checked reply. The request parcel is always recycled here; the caller owns a
 * reply that comes back.
 */
package app.adid;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class AdvertisingIdProxy implements IInterface {
    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public AdvertisingIdProxy(IBinder binder) {
        this.binder = binder;
    }

    public final Parcel newInterfaceParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        return data;
    }

    /**
     * Uses flags 0, so the call blocks until the remote side replies. readException rethrows any
     * exception the remote side wrote, and on failure the reply is recycled before rethrowing.
     */
    public final Parcel transactAndReadException(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException | RemoteException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
