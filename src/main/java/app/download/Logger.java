/*
 * Writes debug, info and warning lines to logcat under the tag "download"; one info overload also
 * logs a throwable's stack trace.
 */
package app.download;

import android.util.Log;

/** Log lines of the download code. */
public final class Logger {
    private static final String TAG = "download";

    private Logger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void info(String message, Throwable t) {
        Log.i(TAG, message, t);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
