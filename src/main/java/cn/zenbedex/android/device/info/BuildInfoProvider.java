/*
 * Exposes DeviceInfoCollector2.getBuildInfo as an InfoSource through one shared instance that
 * needs no Context.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class BuildInfoProvider implements InfoSource {
    private static BuildInfoProvider instance;

    public static BuildInfoProvider getInstance() {
        return instance;
    }

    static {
        // Built once at class load, so getInstance always returns this same object and never null.
        instance = new BuildInfoProvider();
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getBuildInfo();
    }
}
