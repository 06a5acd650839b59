package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * a probe that collects info with the given context
 */
public final class ContextSupplier2 implements ReflectionProbe {

    /**
     * Kept for every probe call. A null context is passed through unchanged.
     */
    private Context context;

    private ContextSupplier2(Context context) {
        this.context = context;
    }

    /**
     * @param   context
     *      the context
     *
     * @return an instance created with the given context
     */
    public static ContextSupplier2 create(Context context) {
        return new ContextSupplier2(context);
    }

    /**
     * @return the collected info
     */
    @Override
    public Object fetch() {
        // Each call collects afresh; no result is cached here.
        return DeviceInfoCollector2.collectDeviceInfo(context);
    }
}
