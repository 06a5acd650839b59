package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectWifiInfo to ReflectionProbe, holding the context and
 * WifiManager until collect is called.
 */
public final class WifiInfoCollector implements ReflectionProbe {

    private final Context context;
    private final WifiManager wifiManager;

    private WifiInfoCollector(Context context, WifiManager wifiManager) {
        this.wifiManager = wifiManager;
        this.context = context;
    }

    public static WifiInfoCollector create(Context context, WifiManager wm) {
        return new WifiInfoCollector(context, wm);
    }

    @Override
    public Object fetch() {
        // Both references are passed as given, with no null check here.
        return DeviceInfoCollector2.collectWifiInfo(context, wifiManager);
    }
}
