/*
 * call runs the transaction and hands the reply parcel back to its caller, who then owns it.
 * isSupported reads an int from it and readString reads a string, and each recycles the reply in
 * finally.
 */
package zuidid;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client side of ZUI's device-id service: one transaction per call, with the interface token
 * first and the package name (where the call takes one) after it.
 */
public class Proxy2 implements IDeviceIdService {
    public static final String DESCRIPTOR = "com.zui.deviceidservice.IDeviceidInterface";
    public static final int GET_OAID = IBinder.FIRST_CALL_TRANSACTION;
    public static final int GET_UDID = IBinder.FIRST_CALL_TRANSACTION + 1;
    public static final int IS_SUPPORTED = IBinder.FIRST_CALL_TRANSACTION + 2;
    public static final int GET_AAID = IBinder.FIRST_CALL_TRANSACTION + 3;

    private final IBinder remote;

    public Proxy2(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public boolean isSupported() throws RemoteException {
        // The service answers with an int, and any non-zero value counts as supported.
        Parcel reply = call(IS_SUPPORTED, null, false);
        try {
            return reply.readInt() != 0;
        } finally {
            reply.recycle();
        }
    }

    @Override
    public String getUdid(String packageName) throws RemoteException {
        return readString(call(GET_UDID, packageName, true));
    }

    @Override
    public String getOaid() throws RemoteException {
        return readString(call(GET_OAID, null, false));
    }

    @Override
    public String getAaid(String packageName) throws RemoteException {
        return readString(call(GET_AAID, packageName, true));
    }

    private static String readString(Parcel reply) {
        try {
            return reply.readString();
        } finally {
            reply.recycle();
        }
    }

    private Parcel call(int code, String packageName, boolean withPackage) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // withPackage, not the code, decides whether packageName is written, so the UDID and
            // AAID calls always send the name, even when it is null.
            if (withPackage) {
                data.writeString(packageName);
            }
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
