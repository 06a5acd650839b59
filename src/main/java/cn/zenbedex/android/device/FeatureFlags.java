package cn.zenbedex.android.device;

/**
 * Feature switches of the SDK. Like ConfigValues' switches that turn a collection on, it starts on.
 */
public class FeatureFlags {

    /** Turns on the installed-package check of core.device.DeviceInfoCollector. */
    public static boolean SAFE_STORE_ENABLE = true;
}
