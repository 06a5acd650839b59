package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Adapts DeviceInfoCollector2.checkFeatures to ReflectionProbe, also exposing the typed result
 * directly.
 */
public final class FeatureChecker implements ReflectionProbe {

    private Context context;

    private FeatureChecker(Context context) {
        this.context = context;
    }

    public static FeatureChecker create(Context context) {
        return new FeatureChecker(context);
    }

    @Override
    public Object fetch() {
        // Returns the Boolean from checkFeatures boxed as Object for the probe interface.
        return checkFeatures();
    }

    public Boolean checkFeatures() {
        return DeviceInfoCollector2.checkFeatures(context);
    }
}
