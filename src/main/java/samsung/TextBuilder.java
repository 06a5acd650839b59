package samsung;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Samsung's device-id service interface, as SamsungIdProvider calls it.
 */
public interface TextBuilder extends IInterface {
    String getOaid() throws RemoteException;

    String getVaid(String packageName) throws RemoteException;

    String getAaid(String packageName) throws RemoteException;
}
