package zuidid;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * ZUI's device-id service interface, as ZuiIdProvider calls it.
 */
public interface IDeviceIdService extends IInterface {
    boolean isSupported() throws RemoteException;

    String getUdid(String packageName) throws RemoteException;

    String getOaid() throws RemoteException;

    String getAaid(String packageName) throws RemoteException;
}
