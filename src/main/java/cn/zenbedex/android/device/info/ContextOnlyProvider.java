package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Probe that holds a Context for collection.
 */
public final class ContextOnlyProvider
        implements ReflectionProbe {
    private Context context;

    private ContextOnlyProvider(Context context) {
        this.context = context;
    }

    /**
     * The context is kept until the probe is discarded.
     */
    public static ContextOnlyProvider create(Context context) {
        return new ContextOnlyProvider(context);
    }


    /**
     * Each call repeats the collection.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectContextOnly(this.context);
    }
}
