/*
 * Stand-in for the OpenDevice id service (a service of the device's maker). It answers over the
 * binder interface as opendevice.BinderProxy sends it, with the one OAID it made for the device.
 */
package opendevice;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.UUID;

public class OpenDeviceIdService extends Binder {
    public final String oaid = UUID.randomUUID().toString();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != BinderProxy.GET_OAID) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(BinderProxy.DESCRIPTOR);
        reply.writeNoException();
        reply.writeString(oaid);
        return true;
    }
}
