package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless adapter for DeviceInfoCollector2.collectProcessInfo; unlike the singletons, each
 * newInstance call allocates.
 */
public final class ProcessInfoCollector implements ReflectionProbe {

    private ProcessInfoCollector() {
    }

    public static ProcessInfoCollector newInstance() {
        return new ProcessInfoCollector();
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectProcessInfo();
    }
}
