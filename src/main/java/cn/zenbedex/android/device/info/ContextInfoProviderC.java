/*
 * Wraps a Context as an InfoSource. create is the only way to build one, and fetch returns what
 * InfoCollector.collectContextInfoC gives for that Context.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class ContextInfoProviderC implements InfoSource {

    private final Context context;

    private ContextInfoProviderC(Context context) { this.context = context; }

    public static ContextInfoProviderC create(Context context) {
        return new ContextInfoProviderC(context);
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectContextInfoC(context);
    }
}
