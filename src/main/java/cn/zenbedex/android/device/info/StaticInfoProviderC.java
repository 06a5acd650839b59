/*
 * Serves InfoCollector.collectStaticInfoC through one shared InfoSource instance. getInstance is
 * typed as the interface, so callers see only fetch, which returns the collector's result.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class StaticInfoProviderC implements InfoSource {

    private static StaticInfoProviderC INSTANCE = new StaticInfoProviderC();

    public static InfoSource getInstance() {
        return StaticInfoProviderC.INSTANCE;
    }

    @Override
    public final Object fetch() {
        return InfoCollector.collectStaticInfoC();
    }

} // End of class StaticInfoProviderC
