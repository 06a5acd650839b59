package cn.zenbedex.android.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Probe pairing a Context with a TelephonyManager for subscriber data.
 */
public final class SubscriberInfoProvider
        implements ReflectionProbe {
    private final Context context;
    private final TelephonyManager telephonyManager;

    private SubscriberInfoProvider(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    /**
     * Both references are final and are passed unchanged to the collector on every collect() call.
     */
    public static SubscriberInfoProvider create(Context context, TelephonyManager telephonyManager) {
        return new SubscriberInfoProvider(context, telephonyManager);

    }


    /**
     * No result is cached, so each call queries again.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectSubscriberInfo(this.context, this.telephonyManager);
    }
}
