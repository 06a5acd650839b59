/*
 * Presents InfoCollector.collectStaticInfoG through one InfoSource instance made at class load.
 * fetch takes no Context and returns the collector's value.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class StaticInfoProviderG implements InfoSource {

    private static StaticInfoProviderG INSTANCE = new StaticInfoProviderG();

    public static StaticInfoProviderG getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectStaticInfoG();
    }

} // End of class StaticInfoProviderG
