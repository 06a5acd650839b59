package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Probe that holds a final Context reference for collection.
 */
public final class ContextNetProvider
        implements ReflectionProbe {
    private final Context context;

    private ContextNetProvider(Context context) {
        this.context = context;
    }

    /**
     * The context is kept until the probe is discarded.
     */
    public static ContextNetProvider create(Context context) {
        return new ContextNetProvider(context);
    }

    /**
     * Each call repeats the collection.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectContextNet(this.context);
    }
}
