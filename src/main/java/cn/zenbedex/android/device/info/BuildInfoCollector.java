package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless adapter for DeviceInfoCollector2.collectBuildInfo, so one shared instance serves every
 * caller.
 */
public final class BuildInfoCollector implements ReflectionProbe {

    private static BuildInfoCollector INSTANCE = new BuildInfoCollector();

    public static BuildInfoCollector getInstance() {
        // Every call returns this same instance.
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectBuildInfo();
    }
}
