package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Shared single instance, because this probe holds no state.
 */
public final class StorageProvider
        implements ReflectionProbe {
    private static StorageProvider INSTANCE = new StorageProvider();

    public static StorageProvider getInstance() {
        return INSTANCE;
    }


    /**
     * Each call still runs a fresh collection.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectStorage();
    }
}
