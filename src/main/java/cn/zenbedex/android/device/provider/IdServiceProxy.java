/*
 * Client side of one binder call: queryId writes the interface token and three strings into a
 * Parcel, runs transaction 1 and reads back one string, rethrowing any exception the remote side
 * reported.
 */
package cn.zenbedex.android.device.provider;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class IdServiceProxy implements IdService {
    public IBinder binder;

    public IdServiceProxy(IBinder service) {
        this.binder = service;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }

    public String queryId(String pkgName, String sigHash, String key) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(MsaConstants.DESCRIPTOR);
            data.writeString(pkgName);
            data.writeString(sigHash);
            data.writeString(key);
            // Flag 0 makes this a blocking two-way call, and the write order above must match the
            // order in which the service reads its arguments.
            binder.transact(1, data, reply, 0);
            reply.readException();
            return reply.readString();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
