// Stand-in for the Fun open-id SDK, as DeviceInfoThread calls it: reads the IMEI (null without
// the phone-state permission) and the Android id from the system.
package com.fun.openid.sdk;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

public final class FunOpenIDSdk {
    private FunOpenIDSdk() {
    }

    public static String getImeiNew(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getImei();
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
