/*
 * Exposes DeviceInfoCollector2.getSystemInfo as an InfoSource through one shared instance that
 * needs no Context.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class SystemInfoProvider implements InfoSource {
    private static SystemInfoProvider instance;

    public static SystemInfoProvider getInstance() {
        return instance;
    }

    static {
        // Created once at class load, so every getInstance call returns this same object.
        instance = new SystemInfoProvider();
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getSystemInfo();
    }
}
