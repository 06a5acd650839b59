package app.download;

/** Logging switches of the download code. */
public final class BuildFlags {
    public static boolean debugEnabled = false;
    public static boolean verboseEnabled = false;

    private BuildFlags() {
    }
}
