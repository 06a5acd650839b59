package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectInstalledApps to ReflectionProbe, keeping only the context
 * given at creation.
 */
public final class InstalledAppCollector implements ReflectionProbe {

    private final Context context;

    private InstalledAppCollector(Context context) {
        this.context = context;
    }

    public static InstalledAppCollector create(Context context) {
        return new InstalledAppCollector(context);
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectInstalledApps(context);
    }
}
