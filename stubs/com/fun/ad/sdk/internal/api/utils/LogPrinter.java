// Stand-in for the Fun ad SDK's logger (com.fun.ad.sdk.internal.api.utils.LogPrinter): d() marks the
// calling method, e() logs an error line or a throwable, all to android.util.Log.
package com.fun.ad.sdk.internal.api.utils;

import android.util.Log;

public final class LogPrinter {
    private static final String TAG = "FunAdSdk";

    private LogPrinter() {
    }

    public static void d() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        if (trace.length > 1) {
            Log.d(TAG, trace[1].getClassName() + "." + trace[1].getMethodName());
        }
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void e(Throwable t) {
        Log.e(TAG, "", t);
    }
}
