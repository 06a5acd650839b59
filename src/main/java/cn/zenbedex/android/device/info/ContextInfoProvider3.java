package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Probe that holds a Context for collection.
 */
public final class ContextInfoProvider3
        implements ReflectionProbe {
    private Context context;
    private ContextInfoProvider3(Context context) {
        this.context = context;
    }

    /**
     * The context is kept until the probe is discarded.
     */
    public static ContextInfoProvider3 create(Context context) {
        return new ContextInfoProvider3(context);
    }


    /**
     * Each call repeats the collection.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectContextInfo(this.context);
    }
}
