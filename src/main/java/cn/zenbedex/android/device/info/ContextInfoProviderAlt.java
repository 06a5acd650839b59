/*
 * Wraps a Context behind the InfoSource interface. Instances come only from create, and fetch
 * hands the stored Context to InfoCollector.collectContextInfoAlt and returns its result.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class ContextInfoProviderAlt implements InfoSource {

    private final Context context;

    private ContextInfoProviderAlt(Context context) { this.context = context; }

    public static ContextInfoProviderAlt create(Context context) {
        return new ContextInfoProviderAlt(context);
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectContextInfoAlt(context);
    }
}
