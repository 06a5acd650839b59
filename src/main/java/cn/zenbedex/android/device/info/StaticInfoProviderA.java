/*
 * Exposes InfoCollector.collectStaticInfoA as an InfoSource through one shared instance created at
 * class load. fetch needs no Context and returns that call's result.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class StaticInfoProviderA implements InfoSource {

    private static StaticInfoProviderA INSTANCE = new StaticInfoProviderA();

    public static StaticInfoProviderA getInstance() {
        return StaticInfoProviderA.INSTANCE;
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectStaticInfoA();
    }

} // End of class StaticInfoProviderA
