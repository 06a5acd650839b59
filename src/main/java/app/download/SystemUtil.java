package app.download;

/** Logging switches set by {@link ModeSetter}. */
public final class SystemUtil {
    public static boolean trace = false;
    public static boolean fileLogging = false;
    public static boolean verbose = false;

    private SystemUtil() {
    }
}
