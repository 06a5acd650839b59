/*
 * A singleton probe whose fetch hands back whatever DeviceInfoCollector2.collectBuildInfo
 * produces, with no arguments or state.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

public final class BuildInfoSupplier implements ReflectionProbe {

    /**
     * Created eagerly at class load, so getInstance never returns null.
     */
    private static BuildInfoSupplier INSTANCE = new BuildInfoSupplier();

    public static BuildInfoSupplier getInstance() {
        return INSTANCE;
    }

    /**
     * @return the collected info
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectBuildInfo();
    }
}
