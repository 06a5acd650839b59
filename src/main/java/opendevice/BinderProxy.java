/*
 * Wraps a bound service's IBinder and reads the OAID in one synchronous transaction: the interface
 * token goes in and a string comes back. Both parcels are recycled in finally whatever the
 * outcome.
 */
package opendevice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of the OpenDevice id service: the interface token, then a string reply.
 */
public class BinderProxy implements TextBuilder {
    public static final String DESCRIPTOR = "com.uodis.opendevice.aidl.OpenDeviceIdentifierService";
    public static final int GET_OAID = IBinder.FIRST_CALL_TRANSACTION;

    private final IBinder remote;

    public BinderProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public String getOaid() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            remote.transact(GET_OAID, data, reply, 0);
            // An exception that the service wrote into the reply is rethrown here, before the
            // string is read.
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
