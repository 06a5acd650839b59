package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectSettings to ReflectionProbe, keeping only the context given
 * at creation.
 */
public final class SettingsCollector implements ReflectionProbe {

    private final Context context;

    private SettingsCollector(Context context) {
        this.context = context;
    }

    public static SettingsCollector create(Context context) {
        return new SettingsCollector(context);
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectSettings(context);
    }
}
