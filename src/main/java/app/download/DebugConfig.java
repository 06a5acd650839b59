package app.download;

/** Debug logging switch of the encrypted storage code (callers use three spellings). */
public final class DebugConfig {
    public static boolean ENABLED = false;
    public static boolean enabled = false;
    public static boolean DEBUG = false;

    private DebugConfig() {
    }
}
