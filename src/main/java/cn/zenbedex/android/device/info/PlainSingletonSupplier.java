/*
 * Shared instance from getInstance whose fetch returns whatever
 * DeviceInfoCollector2.collectPlainInfo yields, with no context or stored state needed.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class PlainSingletonSupplier implements InfoSource {

    private static PlainSingletonSupplier INSTANCE = new PlainSingletonSupplier();

    public static PlainSingletonSupplier getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectPlainInfo();
    }
}
