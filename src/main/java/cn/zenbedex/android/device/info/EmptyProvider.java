package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless probe. Each getInstance call returns a new object.
 */
public final class EmptyProvider
        implements ReflectionProbe {
    private EmptyProvider() {

    }

    public static EmptyProvider getInstance() {
        return new EmptyProvider();
    }

    /**
     * Delegates with no arguments on every call.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectEmpty();
    }
}
