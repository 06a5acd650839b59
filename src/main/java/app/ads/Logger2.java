/*
 * Writes straight to android.util.Log with the caller's tag. log and debug use debug level, info
 * and logEvent use info level, and no switch turns them off.
 */
package app.ads;

import android.util.Log;

/** Debug log with a tag per caller. */
public final class Logger2 {
    private Logger2() {
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logEvent(String tag, String message) {
        Log.i(tag, message);
    }
}
