/*
 * Supplies a string through InfoSource, either from a value preset by of(String) or, when none is
 * set, from DeviceInfoCollector2.collectStringInfo with the stored context.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.device.info.InfoSource;

public final class CachedStringSupplier implements InfoSource {

    private static CachedStringSupplier INSTANCE = new CachedStringSupplier();
    private static String cachedValue;

    private Context context;

    private CachedStringSupplier() {
    }

    private CachedStringSupplier(Context context) {
        this.context = context;
    }

    public static CachedStringSupplier of(Context context) {
        return new CachedStringSupplier(context);
    }

    public static CachedStringSupplier of(String value) {
        // The preset is static, so it applies to every instance, including ones made by
        // of(Context); null or an empty string makes fetch collect from the context again.
        cachedValue = value;
        return INSTANCE;
    }

    @Override
    public Object fetch() {
        // Without a preset value, collect it from the context
        if (TextUtils.isEmpty(cachedValue)) {
            return DeviceInfoCollector2.collectStringInfo(context);
        }
        return cachedValue;
    }
}
