/*
 * Exposes DeviceInfoCollector2.getRuntimeInfo as an InfoSource and holds no state.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class RuntimeInfoProvider implements InfoSource {

    private RuntimeInfoProvider() {
    }

    /**
     * Unlike the providers with a static instance, this builds a new object on every call.
     */
    public static RuntimeInfoProvider getInstance() {
        return new RuntimeInfoProvider();
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getRuntimeInfo();
    }
}
