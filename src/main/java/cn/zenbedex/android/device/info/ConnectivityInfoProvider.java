/*
 * Holds a Context and a ConnectivityManager given to create and passes both, unchanged, to
 * DeviceInfoCollector2.getConnectivityInfo on each fetch.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;

import cn.zenbedex.android.device.info.InfoSource;

public final class ConnectivityInfoProvider implements InfoSource {
    private final Context context;
    private final ConnectivityManager connectivityManager;

    private ConnectivityInfoProvider(Context context, ConnectivityManager connectivityManager) {
        this.context = context;
        this.connectivityManager = connectivityManager;
    }

    /**
     * The caller must obtain the ConnectivityManager; this factory neither looks it up nor checks
     * it for null, so a null reaches the collector as is.
     */
    public static ConnectivityInfoProvider create(Context context, ConnectivityManager connectivityManager) {
        return new ConnectivityInfoProvider(context, connectivityManager);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getConnectivityInfo(context, connectivityManager);
    }
}
