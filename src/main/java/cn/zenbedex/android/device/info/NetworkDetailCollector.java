package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectNetworkDetail to ReflectionProbe, bundling the context with
 * the WiFi, connectivity and telephony managers it needs.
 */
public final class NetworkDetailCollector implements ReflectionProbe {

    private final Context context;
    private final WifiManager wifiManager;
    private final ConnectivityManager connectivityManager;
    private final TelephonyManager telephonyManager;

    private NetworkDetailCollector(Context context, WifiManager wifiManager,
                                   ConnectivityManager cm, TelephonyManager tm) {

        this.context = context;
        this.wifiManager = wifiManager;
        this.connectivityManager = cm;
        this.telephonyManager = tm;
    }

    /**
     * The managers are stored as given, so the caller obtains them from the system and decides
     * which may be null.
     */
    public static NetworkDetailCollector create(Context context,
                                                WifiManager wm,
                                                ConnectivityManager cm,
                                                TelephonyManager tm) {
        return new NetworkDetailCollector(context, wm, cm, tm);
    }

    @Override
    public Object fetch() {
        // Arguments go through in the order the static method expects; swapping two managers would
        // not compile since their types differ.
        return DeviceInfoCollector2.collectNetworkDetail(
                context, wifiManager, connectivityManager, telephonyManager);
    }
}
