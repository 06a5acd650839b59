/*
 * Keeps a Context and a WifiManager from create and passes both to
 * DeviceInfoCollector2.getWifiInfo; fetch and getWifiInfo take the same path.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.net.wifi.WifiManager;

import cn.zenbedex.android.device.info.InfoSource;

public final class WifiInfoProvider implements InfoSource {
    private final Context context;
    private final WifiManager wifiManager;

    private WifiInfoProvider(Context context, WifiManager wifiManager) {
        this.context = context;
        this.wifiManager = wifiManager;
    }

    public static WifiInfoProvider create(Context context, WifiManager wifiManager) {
        return new WifiInfoProvider(context, wifiManager);
    }


    @Override
    public Object fetch() {
        return getWifiInfo();
    }

    /**
     * Typed String accessor that gives the same result as fetch without the cast from Object.
     */
    public String getWifiInfo() {
        return DeviceInfoCollector2.getWifiInfo(context, wifiManager);
    }
}
