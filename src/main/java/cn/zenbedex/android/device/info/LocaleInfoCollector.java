package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless adapter for DeviceInfoCollector2.collectLocaleInfo, so one shared instance serves
 * every caller.
 */
public final class LocaleInfoCollector implements ReflectionProbe {

    private static LocaleInfoCollector INSTANCE = new LocaleInfoCollector();

    public static LocaleInfoCollector getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectLocaleInfo();
    }
}
