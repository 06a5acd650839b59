/*
 * Shared InfoSource whose fetch forwards to DeviceInfoCollector2.collectSharedInfo; getInstance
 * returns the same object created when the class loads.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class SharedSupplier implements InfoSource {

    private static SharedSupplier INSTANCE = new SharedSupplier();

    public static SharedSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectSharedInfo();
    }
}
