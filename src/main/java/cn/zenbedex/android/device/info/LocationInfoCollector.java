package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectLocationInfo to ReflectionProbe, keeping only the context
 * given at creation.
 */
public final class LocationInfoCollector implements ReflectionProbe {

    private final Context context;

    private LocationInfoCollector(Context context) {
        this.context = context;
    }

    public static LocationInfoCollector create(Context context) {
        return new LocationInfoCollector(context);
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectLocationInfo(context);
    }
}
