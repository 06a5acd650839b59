package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectDeviceInfo to ReflectionProbe, keeping only the context given
 * at creation.
 */
public final class DeviceInfoCollector implements ReflectionProbe {

    private final Context context;

    private DeviceInfoCollector(Context context) {
        this.context = context;
    }

    public static DeviceInfoCollector create(Context context) {
        return new DeviceInfoCollector(context);
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectDeviceInfo(context);
    }
}
