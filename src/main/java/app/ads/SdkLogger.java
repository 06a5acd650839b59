package app.ads;

/** The monitor settings' log; it writes through DebugLog. */
public final class SdkLogger {
    private SdkLogger() {
    }

    public static void info(String message) {
        DebugLog.info(message);
    }

    public static void debug(String message) {
        DebugLog.debug(message);
    }

    public static void error(String message, Throwable t) {
        DebugLog.error(message, t);
    }
}
