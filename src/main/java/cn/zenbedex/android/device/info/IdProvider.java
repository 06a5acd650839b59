/*
 * Exposes DeviceInfoCollector2.getDeviceId as an InfoSource, bound to the Context given to create.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class IdProvider implements InfoSource {
    private final Context context;

    private IdProvider(Context context) {
        this.context = context;
    }

    public static IdProvider create(Context context) {
        return new IdProvider(context);
    }

    @Override
    public Object fetch() {
        // Routes through getDeviceId, so the untyped fetch and the String accessor always make the
        // same call.
        return getDeviceId();
    }

    public String getDeviceId() {
        return DeviceInfoCollector2.getDeviceId(context);
    }
}
