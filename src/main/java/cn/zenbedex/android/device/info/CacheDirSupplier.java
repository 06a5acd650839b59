package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * a probe that collects info with the given context
 */
public final class CacheDirSupplier implements ReflectionProbe {

    /**
     * Kept for every probe call. A null context is passed through unchanged.
     */
    private Context context;

    private CacheDirSupplier(Context context) {
        this.context = context;
    }

    /**
     * @param   context
     *      the context
     *
     * @return an instance created with the given context
     */
    public static CacheDirSupplier create(Context context) {
        return new CacheDirSupplier(context);
    }

    /**
     * @return the collected info
     */
    @Override
    public Object fetch() {
        // Each call collects afresh; no result is cached here.
        return DeviceInfoCollector2.collectCacheInfo(context);
    }
}
