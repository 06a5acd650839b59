/*
 * Exposes DeviceInfoCollector2.collectSingletonValue through InfoSource using the one shared
 * instance from getInstance; every fetch calls the collector again.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class SingletonValueSupplier implements InfoSource {

    private static SingletonValueSupplier INSTANCE = new SingletonValueSupplier();

    public static SingletonValueSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectSingletonValue();
    }
}
