/*
 * Wraps InfoCollector.collectStaticInfoE as an InfoSource. create returns a new stateless instance
 * on each call, and fetch returns the collector's result.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class StaticInfoProviderE implements InfoSource {

    private StaticInfoProviderE() {}

    public static StaticInfoProviderE create() {
        return new StaticInfoProviderE();
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectStaticInfoE();
    }

} // End of class StaticInfoProviderE
