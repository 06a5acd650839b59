/*
 * Exposes DeviceInfoCollector2.getSettingsInfo as an InfoSource, bound to one Context that a final
 * field fixes at creation.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class SettingsInfoProvider implements InfoSource {
    private final Context context;

    private SettingsInfoProvider(Context context) {
        this.context = context;
    }

    /**
     * Each call returns a new provider; none are cached.
     */
    public static SettingsInfoProvider create(Context context) {
        return new SettingsInfoProvider(context);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getSettingsInfo(context);
    }
}
