package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectWifiConnection to ReflectionProbe, holding the context and
 * WifiManager until collect is called.
 */
public final class WifiConnectionCollector implements ReflectionProbe {

    private final Context context;
    private final WifiManager wifiManager;

    private WifiConnectionCollector(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    public static WifiConnectionCollector create(Context context, WifiManager wm) {
        return new WifiConnectionCollector(context, wm);
    }

    @Override
    public Object fetch() {
        // Both references are passed as given; any null handling happens inside
        // collectWifiConnection.
        return DeviceInfoCollector2.collectWifiConnection(context, wifiManager);
    }
}
