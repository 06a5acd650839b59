/*
 * Adapts a Context to the InfoSource interface. create wraps the given Context, and each fetch
 * passes it to InfoCollector.collectContextInfo and returns whatever that call yields.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class ContextInfoProvider implements InfoSource {

    private Context context;

    private ContextInfoProvider(Context context) { this.context = context; }

    public static ContextInfoProvider create(Context context) {
        return new ContextInfoProvider(context);
    }

    @Override
    public Object fetch() {
        return InfoCollector.collectContextInfo(context);
    }

}
