/*
 * Sends log lines to a replaceable sink, or to android.util.Log under one tag when no sink is set.
 * Only the debug-level path checks debugEnabled, so warn and error write even when debugging is
 * off. debug, info and logMessage all pass through log, so they are dropped while debugEnabled is
 * false.
 */
package app.ads;

import android.util.Log;

/**
 * The ad SDK's log: debug lines only while debugEnabled, to the sink set by setLogger or else to
 * android.util.Log.
 */
public final class DebugLog {
    private static final String TAG = "AdSdk";

    public static volatile boolean debugEnabled;
    private static volatile Sink sink;

    private DebugLog() {
    }

    public static void setLogger(Sink logger) {
        sink = logger;
    }

    public static void log(String message) {
        if (!debugEnabled) {
            return;
        }
        // Reading the volatile field into a local once means a concurrent setLogger(null) between
        // the null check and the call cannot cause a NullPointerException.
        Sink s = sink;
        if (s != null) {
            s.log(message);
        } else {
            Log.d(TAG, message);
        }
    }

    public static void warn(String message) {
        Sink s = sink;
        if (s != null) {
            s.log(message);
        } else {
            Log.w(TAG, message);
        }
    }

    public static void debug(String message) {
        log(message);
    }

    public static void info(String message) {
        log(message);
    }

    public static void logMessage(String message) {
        log(message);
    }

    public static void logThrowable(Throwable t) {
        error(String.valueOf(t), t);
    }

    /**
     * A sink gets only the message; the throwable's stack trace reaches only Log.e.
     */
    public static void error(String message, Throwable t) {
        Sink s = sink;
        if (s != null) {
            s.log(message);
        } else {
            Log.e(TAG, message, t);
        }
    }

    /** Where the log lines go instead of android.util.Log. */
    public interface Sink {
        void log(String message);
    }
}
