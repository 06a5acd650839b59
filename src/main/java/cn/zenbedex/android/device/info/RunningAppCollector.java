package cn.zenbedex.android.device.info;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectRunningApps to ReflectionProbe, holding the context and
 * ActivityManager until collect is called.
 */
public final class RunningAppCollector implements ReflectionProbe {

    private final Context context;
    private final ActivityManager activityManager;

    private RunningAppCollector(Context context, ActivityManager am) {
        this.context = context;
        this.activityManager = am;
    }

    public static RunningAppCollector create(Context context, ActivityManager am) {
        return new RunningAppCollector(context, am);
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectRunningApps(context, activityManager);
    }
}
