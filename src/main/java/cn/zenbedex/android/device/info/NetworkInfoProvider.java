/*
 * Bundles a Context, ConnectivityManager and WifiManager chosen by the caller and hands all three
 * to DeviceInfoCollector2.getNetworkInfo on each fetch. Each fetch calls the collector again
 * rather than reusing an earlier result.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info.InfoSource;

public final class NetworkInfoProvider implements InfoSource {
    private Context context;
    private ConnectivityManager connectivityManager;
    private WifiManager wifiManager;

    /**
     * The fields are not final, but nothing in the class reassigns them after construction.
     */
    private NetworkInfoProvider(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager){
        this.context = context;
        this.connectivityManager = connectivityManager;
        this.wifiManager = wifiManager;
    }

    public static NetworkInfoProvider create(Context context, ConnectivityManager connectivityManager, WifiManager wifiManager) {
        return new NetworkInfoProvider(context, connectivityManager, wifiManager);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getNetworkInfo(context, connectivityManager, wifiManager);
    }
}
