/*
 * Exposes DeviceInfoCollector2.getSimInfo as an InfoSource via a single instance that takes no
 * Context.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class SimInfoProvider implements InfoSource {
    private static SimInfoProvider instance;

    public static SimInfoProvider getInstance() {
        return instance;
    }

    static {
        // Assigned at class load, before any getInstance call can run.
        instance = new SimInfoProvider();
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getSimInfo();
    }
}
