package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectStorageInfo to ReflectionProbe, keeping only the context
 * given at creation.
 */
public final class StorageInfoCollector implements ReflectionProbe {

    private final Context context;

    private StorageInfoCollector(Context context) {
        this.context = context;
    }

    public static StorageInfoCollector create(Context context) {
        return new StorageInfoCollector(context);
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectStorageInfo(context);
    }
}
