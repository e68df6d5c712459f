/*
 * Abstract Binder base for local AdvertisingIdService implementations; defines INIT_MARKER as 0.
 */
package app.adid;

import android.os.Binder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends Binder implements AdvertisingIdService, IInterface {
    public static final int INIT_MARKER;

    static {
        INIT_MARKER = 0;
    }
}
