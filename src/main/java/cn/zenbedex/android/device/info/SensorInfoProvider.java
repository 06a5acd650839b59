/*
 * Carries a Context, SensorManager and WindowManager supplied by the caller and forwards all three
 * to DeviceInfoCollector2.getSensorInfo whenever fetch runs. The final fields fix these for the
 * provider's whole life.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.hardware.SensorManager;
import android.view.WindowManager;

import cn.zenbedex.android.device.info.InfoSource;

public final class SensorInfoProvider implements InfoSource {
    private final Context context;
    private final SensorManager sensorManager;
    private final WindowManager windowManager;

    private SensorInfoProvider(Context context, SensorManager sensorManager, WindowManager windowManager) {
        this.context = context;
        this.sensorManager = sensorManager;
        this.windowManager = windowManager;
    }

    /**
     * The caller must look up both managers; this factory does no lookup and no null check.
     */
    public static SensorInfoProvider create(Context context, SensorManager sensorManager, WindowManager windowManager) {
        return new SensorInfoProvider(context, sensorManager, windowManager);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getSensorInfo(context, sensorManager, windowManager);
    }
}
