/*
 * Wraps a context as an InfoSource whose fetch returns the Long from
 * DeviceInfoCollector2.collectLongValue, worked out again on each call; getValue gives the same
 * result with its Long type kept.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class ContextLongSupplier implements InfoSource {

    private final Context context;

    private ContextLongSupplier(Context context) {
        this.context = context;
    }

    public static ContextLongSupplier of(Context context) {
        return new ContextLongSupplier(context);
    }

    @Override
    public Object fetch() {
        return getValue();
    }

    public Long getValue() {
        return DeviceInfoCollector2.collectLongValue(context);
    }
}
