/*
 * Adapts a context to InfoSource: each fetch passes the stored context to
 * DeviceInfoCollector2.collectContextInfo and returns its result unchanged, with nothing cached.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class ContextSupplier implements InfoSource {

    private final Context context;

    private ContextSupplier(Context context) {
        this.context = context;
    }

    public static ContextSupplier of(Context context) {
        return new ContextSupplier(context);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectContextInfo(context);
    }
}
