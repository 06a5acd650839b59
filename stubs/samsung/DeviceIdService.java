/*
 * Stand-in for Samsung's device-id service (a system service of the device's maker). It answers
 * over the binder interface as samsung.BinderProxy sends it: one OAID for the device and a VAID and
 * an AAID per asking package, each made once and kept.
 */
package samsung;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DeviceIdService extends Binder {
    public final String oaid = UUID.randomUUID().toString();
    public final Map<String, String> vaids = new HashMap<>();
    public final Map<String, String> aaids = new HashMap<>();

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != BinderProxy.GET_OAID && code != BinderProxy.GET_VAID && code != BinderProxy.GET_AAID) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(BinderProxy.DESCRIPTOR);
        String answer = oaid;
        if (code != BinderProxy.GET_OAID) {
            Map<String, String> ids = code == BinderProxy.GET_VAID ? vaids : aaids;
            String packageName = data.readString();
            if (!ids.containsKey(packageName)) {
                ids.put(packageName, UUID.randomUUID().toString());
            }
            answer = ids.get(packageName);
        }
        reply.writeNoException();
        reply.writeString(answer);
        return true;
    }
}
