/*
 * Stand-in for the MSA id service (a service of the device's maker). It answers transaction 1 as
 * IdServiceProxy sends it (interface token, package, signature hash, key) with an id it made once
 * for that package, signature and key, and kept.
 */
package cn.zenbedex.android.device.provider;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class MsaIdService extends Binder {
    public final Map<String, String> ids = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(MsaConstants.DESCRIPTOR);
        String asked = data.readString() + "/" + data.readString() + "/" + data.readString();
        if (!ids.containsKey(asked)) {
            ids.put(asked, UUID.randomUUID().toString());
        }
        reply.writeNoException();
        reply.writeString(ids.get(asked));
        return true;
    }
}
