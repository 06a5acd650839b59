package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Stateless adapter for DeviceInfoCollector2.collectNetworkState, so one shared instance serves
 * every caller.
 */
public final class NetworkStateCollector implements ReflectionProbe {

    private static NetworkStateCollector INSTANCE = new NetworkStateCollector();

    public static NetworkStateCollector getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectNetworkState();
    }
}
