package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless probe. Each getInstance call returns a new object.
 */
public final class NoArgProvider
        implements ReflectionProbe {
    private NoArgProvider() {

    }

    public static NoArgProvider getInstance() {
        return new NoArgProvider();
    }

    /**
     * Delegates with no arguments on every call.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectNoArg();
    }
}
