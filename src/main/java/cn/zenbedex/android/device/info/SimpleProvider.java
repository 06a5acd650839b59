package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless probe. Each getInstance call returns a new object.
 */
public final class SimpleProvider
        implements ReflectionProbe {
    private SimpleProvider() {

    }

    public static SimpleProvider getInstance() {
        return new SimpleProvider();
    }


    /**
     * Delegates with no arguments on every call.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectSimple();
    }
}
