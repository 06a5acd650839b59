/*
 * Presents InfoCollector.collectStaticInfoD as an InfoSource. One instance is created at class
 * load and returned by getInstance, and fetch simply forwards to the collector.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class StaticInfoProviderD implements InfoSource {

    private static StaticInfoProviderD INSTANCE = new StaticInfoProviderD();

    public static StaticInfoProviderD getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectStaticInfoD();
    }

} // End of class StaticInfoProviderD
