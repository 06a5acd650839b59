/*
 * Reports whether any network interface of this device is up.
 */
package app.download;

import java.net.NetworkInterface;
import java.util.Enumeration;

/** Whether any network interface of this device is up. */
public final class NetworkMonitor {
    private NetworkMonitor() {
    }

    public static boolean isConnected() {
        try {
            Enumeration<NetworkInterface> all = NetworkInterface.getNetworkInterfaces();
            while (all != null && all.hasMoreElements()) {
                // Returns true at the first interface that reports up, whichever kind of interface
                // it is.
                if (all.nextElement().isUp()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }
        // Errors and a null interface list both give false.
        return false;
    }
}
