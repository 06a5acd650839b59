package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless adapter for DeviceInfoCollector2.collectScreenInfo, so one shared instance serves
 * every caller.
 */
public final class ScreenInfoCollector implements ReflectionProbe {

    private static ScreenInfoCollector INSTANCE = new ScreenInfoCollector();

    public static ScreenInfoCollector getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectScreenInfo();
    }
}
