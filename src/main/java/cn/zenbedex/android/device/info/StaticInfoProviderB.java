/*
 * Exposes InfoCollector.collectStaticInfoB as an InfoSource through a single instance built when
 * the class loads. fetch takes no Context and returns the collector's result.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class StaticInfoProviderB implements InfoSource {

    private static StaticInfoProviderB INSTANCE = new StaticInfoProviderB();

    public static StaticInfoProviderB getInstance() {
        return StaticInfoProviderB.INSTANCE;
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectStaticInfoB();
    }

} // End of class StaticInfoProviderB
