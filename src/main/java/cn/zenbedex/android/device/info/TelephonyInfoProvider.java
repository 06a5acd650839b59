package cn.zenbedex.android.device.info;

import android.content.Context;
import android.telephony.TelephonyManager;

import cn.zenbedex.android.device.info.InfoSource;

/**
 * Defers telephony collection until get is called. It passes the stored Context and
 * TelephonyManager through unchanged.
 */
public final class TelephonyInfoProvider implements InfoSource {

    private Context context;

    private TelephonyManager telephonyManager;

    private TelephonyInfoProvider(Context context, TelephonyManager telephonyManager) {
        this.context = context;
        this.telephonyManager = telephonyManager;
    }

    public static TelephonyInfoProvider create(Context context, TelephonyManager telephonyManager) {
        return new TelephonyInfoProvider(context, telephonyManager);
    }

    @Override
    public Object fetch() {
        // Whatever the collector returns, including null, goes back to the caller unmodified.
        Object result = DeviceInfoCollector2.collectTelephony(context, telephonyManager);

        return result;
    }

}
