package cn.zenbedex.android.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Probe that defers telephony collection until collect() runs.
 */
public final class TelephonyProvider
        implements ReflectionProbe {
    private Context context;
    private TelephonyManager telephonyManager;

    private TelephonyProvider(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Both arguments are stored as given and used only when collect() is called.
     */
    public static TelephonyProvider create(Context context, TelephonyManager telephonyManager) {
        return new TelephonyProvider(context, telephonyManager);
    }


    /**
     * Each call runs a fresh collection, so results are not cached between calls.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectTelephony(this.context, this.telephonyManager);
    }
}
