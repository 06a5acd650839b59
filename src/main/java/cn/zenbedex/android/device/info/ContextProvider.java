package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Probe that holds a Context for collection.
 */
public final class ContextProvider
        implements ReflectionProbe {
    private final Context context;

    private ContextProvider(Context context) {
        this.context = context;
    }

    /**
     * The context is kept for this probe's lifetime.
     */
    public static ContextProvider create(Context context) {
        return new ContextProvider(context);
    }


    /**
     * Each call repeats the collection.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectContext(this.context);
    }

}
