/*
 * Wraps a Context as an InfoSource whose fetch just calls getFlag, so both return the same Boolean
 * from InfoCollector.queryFlag. getFlag gives callers the typed value without casting fetch's
 * Object.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class ContextInfoProviderD implements InfoSource {

    private final Context context;

    private ContextInfoProviderD(Context context) { this.context = context; }

    public static ContextInfoProviderD create(Context context) {
        return new ContextInfoProviderD(context);
    }

    @Override
    public Object fetch() {
        return getFlag();
    }

    public Boolean getFlag() {
        return InfoCollector.queryFlag(context);
    }

}
