/*
 * Instance created when the class loads and returned by getInstance, whose fetch returns the
 * result of DeviceInfoCollector2.collectSingletonInfo without keeping any state.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class SingletonSupplier implements InfoSource {

    private static SingletonSupplier INSTANCE = new SingletonSupplier();

    public static SingletonSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectSingletonInfo();
    }
}
