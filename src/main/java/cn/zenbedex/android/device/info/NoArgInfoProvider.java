package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless probe. Each getInstance call returns a new object.
 */
public final class NoArgInfoProvider
        implements ReflectionProbe {
    private NoArgInfoProvider() {

    }

    public static NoArgInfoProvider getInstance() {
        return new NoArgInfoProvider();
    }


    /**
     * Delegates with no arguments on every call.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectNoArgInfo();
    }
}
