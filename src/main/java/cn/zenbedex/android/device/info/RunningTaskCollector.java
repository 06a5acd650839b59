package cn.zenbedex.android.device.info;

import android.app.ActivityManager;
import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.collectRunningTasks to ReflectionProbe, holding the context and
 * ActivityManager until collect is called.
 */
public final class RunningTaskCollector implements ReflectionProbe {

    private final Context context;
    private final ActivityManager activityManager;

    private RunningTaskCollector(Context context, ActivityManager am) {
        this.context = context;
        this.activityManager = am;
    }

    public static RunningTaskCollector create(Context context, ActivityManager am) {
        return new RunningTaskCollector(context, am);
    }

    @Override
    public Object fetch() {
        // Each call queries again, so results are never cached here.
        return DeviceInfoCollector2.collectRunningTasks(context, activityManager);
    }
}
