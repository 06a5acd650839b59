/*
 * Stand-in for ZUI's device-id service (a service of the device's maker). It answers over the
 * binder interface as zuidid.Proxy2 sends it: supported, one OAID and one UDID for the device, and
 * an AAID per asking package, each made once and kept.
 */
package zuidid;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceIdService extends Binder {
    public final String oaid = UUID.randomUUID().toString();
    public final String udid = UUID.randomUUID().toString();
    public final Map<String, String> aaids = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code == Proxy2.IS_SUPPORTED) {
            data.enforceInterface(Proxy2.DESCRIPTOR);
            reply.writeNoException();
            reply.writeInt(1);
            return true;
        }
        if (code != Proxy2.GET_OAID && code != Proxy2.GET_UDID && code != Proxy2.GET_AAID) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(Proxy2.DESCRIPTOR);
        String answer = code == Proxy2.GET_OAID ? oaid : udid;
        if (code == Proxy2.GET_AAID) {
            String packageName = data.readString();
            if (!aaids.containsKey(packageName)) {
                aaids.put(packageName, UUID.randomUUID().toString());
            }
            answer = aaids.get(packageName);
        } else if (code == Proxy2.GET_UDID) {
            data.readString();
        }
        reply.writeNoException();
        reply.writeString(answer);
        return true;
    }
}
