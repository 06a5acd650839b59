/*
 * Writes debug messages to logcat under the fixed tag "download".
 */
package app.download;

import android.util.Log;

public final class DebugLog {
    private static final String TAG = "download";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
