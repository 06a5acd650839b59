package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless adapter for DeviceInfoCollector2.collectCpuInfo, so one shared instance serves every
 * caller.
 */
public final class CpuInfoCollector implements ReflectionProbe {

    private static CpuInfoCollector INSTANCE = new CpuInfoCollector();

    public static CpuInfoCollector getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectCpuInfo();
    }
}
