/*
 * Exposes InfoCollector.collectStaticInfoF as a shared InfoSource. fetch declares
 * ClassNotFoundException, IllegalAccessException and NoSuchFieldException, so callers holding this
 * type must catch or rethrow them.
 */
package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

public final class StaticInfoProviderF implements InfoSource {

    private static StaticInfoProviderF INSTANCE = new StaticInfoProviderF();

    public static StaticInfoProviderF getInstance() {
        return INSTANCE;
    }

    @Override
    public Object fetch()
            throws ClassNotFoundException, IllegalAccessException, NoSuchFieldException {
        return InfoCollector.collectStaticInfoF();
    }

} // End of class StaticInfoProviderF
