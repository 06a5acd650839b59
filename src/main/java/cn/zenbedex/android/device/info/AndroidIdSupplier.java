package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

/**
 * An InfoSource that reports the Android ID for the context given at creation.
 */
public final class AndroidIdSupplier implements InfoSource {
    private final Context context;

    private AndroidIdSupplier(Context ctx) {
        context = ctx;
    }

    /**
     * The only way to construct one, since the constructor is private.
     */
    public static AndroidIdSupplier create(Context ctx) {
        return new AndroidIdSupplier(ctx);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getAndroidId(this.context);
    }
}
