/*
 * Holds a context and answers each fetch by passing it to DeviceInfoCollector2.collectContextValue
 * and returning that result directly; instances come from the of factory because the constructor
 * is private.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class ContextValueSupplier implements InfoSource {

    private Context context;

    private ContextValueSupplier(Context context) {
        this.context = context;
    }

    public static ContextValueSupplier of(Context context) {
        return new ContextValueSupplier(context);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectContextValue(context);
    }
}
