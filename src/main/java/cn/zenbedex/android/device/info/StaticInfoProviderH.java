/*
 * Wraps InfoCollector.collectStaticInfoH as an InfoSource. Each create call builds a fresh
 * stateless instance, and fetch returns whatever the collector yields.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class StaticInfoProviderH implements InfoSource {

    private StaticInfoProviderH() { }

    public static StaticInfoProviderH create() {
        return new StaticInfoProviderH();
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectStaticInfoH();
    }

} // End of class StaticInfoProviderH
