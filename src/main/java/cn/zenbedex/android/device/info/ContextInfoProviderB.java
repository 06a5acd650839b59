/*
 * Lets a Context be read through the InfoSource interface. The private constructor forces callers
 * through create, and every fetch forwards the kept Context to InfoCollector.collectContextInfoB.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class ContextInfoProviderB implements InfoSource {

    private Context context;

    private ContextInfoProviderB(Context context) {
        this.context = context;
    }

    public static ContextInfoProviderB create(Context context) {
        return new ContextInfoProviderB(context);
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectContextInfoB(context);
    }

} // End of class ContextInfoProviderB
