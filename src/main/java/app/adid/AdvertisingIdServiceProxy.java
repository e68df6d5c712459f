/*
 * Client side of AdvertisingIdService. Each method builds a token-stamped parcel, sends it with
 * its own transaction code and reads one value from the reply. It then recycles the reply, since
 * transactAndReadException leaves the reply to the caller.
 */
package app.adid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends AdvertisingIdProxy implements AdvertisingIdService {
    public AdvertisingIdServiceProxy(IBinder binder) {
        super(binder);
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        // Unlike the other two calls, this request carries an int argument after the interface
        // token.
        Parcel newInterfaceParcel = this.newInterfaceParcel();
        int marker = AdvertisingIdServiceStub.INIT_MARKER;
        // boolean argument written as 1 (true)
        newInterfaceParcel.writeInt(1);
        Parcel transactAndReadException = this.transactAndReadException(2, newInterfaceParcel);
        // The reply int maps to a boolean: any nonzero value is true, and 0 is false.
        boolean enabled = transactAndReadException.readInt() != 0;
        transactAndReadException.recycle();
        return enabled;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel transactAndReadException = this.transactAndReadException(1, this.newInterfaceParcel());
        // The reply string is returned as read and may be null if the remote side wrote null.
        String readString = transactAndReadException.readString();
        transactAndReadException.recycle();
        return readString;
    }

    @Override
    public final boolean isAdTrackingAllowed() throws RemoteException {
        Parcel transactAndReadException = this.transactAndReadException(6, this.newInterfaceParcel());
        int marker = AdvertisingIdServiceStub.INIT_MARKER;
        boolean allowed = transactAndReadException.readInt() != 0;
        transactAndReadException.recycle();
        return allowed;
    }
}
