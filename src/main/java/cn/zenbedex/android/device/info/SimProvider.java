package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;
import cn.zenbedex.android.identifier.Collector;

/**
 * Probe wrapping a Collector for later collection.
 */
public final class SimProvider
        implements ReflectionProbe {
    private Collector collector;

    private SimProvider(Collector collector) {
        this.collector = collector;
    }

    /**
     * The collector is stored as given and used only when collect() runs.
     */
    public static SimProvider create(Collector collector) {
        return new SimProvider(collector);
    }


    /**
     * Each call repeats the collection.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectSim(this.collector);
    }
}
