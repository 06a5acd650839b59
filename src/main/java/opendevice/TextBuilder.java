package opendevice;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The OpenDevice id service interface, as OpenDeviceIdProvider calls it.
 */
public interface TextBuilder extends IInterface {
    String getOaid() throws RemoteException;
}
