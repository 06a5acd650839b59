/*
 * Reads three ids from a bound service through one shared call helper; each method chooses only
 * its transaction code and package name. The codes are consecutive from FIRST_CALL_TRANSACTION, in
 * the order OAID, VAID, AAID.
 */
package samsung;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of Samsung's device-id service: one transaction per call, with the interface token
 * first and the package name (where the call takes one) after it; the reply is a string.
 */
public class BinderProxy implements TextBuilder {
    public static final String DESCRIPTOR = "com.samsung.android.deviceidservice.IDeviceIdService";
    public static final int GET_OAID = IBinder.FIRST_CALL_TRANSACTION;
    public static final int GET_VAID = IBinder.FIRST_CALL_TRANSACTION + 1;
    public static final int GET_AAID = IBinder.FIRST_CALL_TRANSACTION + 2;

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
        return call(GET_OAID, null);
    }

    @Override
    public String getVaid(String packageName) throws RemoteException {
        return call(GET_VAID, packageName);
    }

    @Override
    public String getAaid(String packageName) throws RemoteException {
        return call(GET_AAID, packageName);
    }

    private String call(int code, String packageName) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // The OAID call sends no argument, so the package name is written only for the VAID
            // and AAID codes; the null that getOaid passes is never written.
            if (code != GET_OAID) {
                data.writeString(packageName);
            }
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
