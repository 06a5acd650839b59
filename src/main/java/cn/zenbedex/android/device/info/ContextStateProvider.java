package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Probe that holds a final Context reference for collection.
 */
public final class ContextStateProvider
        implements ReflectionProbe {
    private final Context context;

    private ContextStateProvider(Context context) {
        this.context = context;
    }

    /**
     * The context is kept until the probe is discarded.
     */
    public static ContextStateProvider create(Context context) {
        return new ContextStateProvider(context);
    }


    /**
     * Each call repeats the collection.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectContextState(this.context);
    }
}
