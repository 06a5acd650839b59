package cn.zenbedex.android.bugly.config;

/**
 * Crash-report settings: the report switch and the marker naming the SDK's frames.
 */
public class Constants {
    private static boolean enabled;

    public static boolean isEnabled() {
        return enabled;
    }

    public static String getMarker() {
        return "cn.zenbedex";
    }
}
