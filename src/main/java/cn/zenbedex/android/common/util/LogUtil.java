package cn.zenbedex.android.common.util;

import android.util.Log;

/**
 * The SDK's log lines.
 */
public class LogUtil {
    private static final String TAG = "sdk";

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
