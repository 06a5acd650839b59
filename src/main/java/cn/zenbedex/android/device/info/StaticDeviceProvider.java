package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Shared single instance, because this probe holds no state.
 */
public final class StaticDeviceProvider
        implements ReflectionProbe {
    private static StaticDeviceProvider INSTANCE = new StaticDeviceProvider();

    public static StaticDeviceProvider getInstance() {
        return INSTANCE;
    }


    /**
     * Each call still runs a fresh collection.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectStaticDevice();
    }
}
