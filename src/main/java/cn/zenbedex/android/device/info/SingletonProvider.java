package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Shared single instance, because this probe holds no state.
 */
public final class SingletonProvider
        implements ReflectionProbe {
    private static SingletonProvider INSTANCE = new SingletonProvider();

    public static SingletonProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Each call still runs a fresh collection.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectSingleton();
    }
}
