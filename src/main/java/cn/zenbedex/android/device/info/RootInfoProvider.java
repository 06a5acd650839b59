/*
 * Exposes DeviceInfoCollector2.queryRoot as an InfoSource through one instance created at class
 * load.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class RootInfoProvider implements InfoSource {

    private static RootInfoProvider instance;

    public static RootInfoProvider getInstance() {
        return instance;
    }

    static {
        instance = new RootInfoProvider();
    }

    @Override
    public Object fetch() {
        // fetch and isRooted share one path; isRooted gives the same result typed as Boolean.
        return isRooted();
    }

    public Boolean isRooted() {
        return DeviceInfoCollector2.queryRoot();
    }
}
