/*
 * Reads device and app facts from Build, resources, the package manager and the telephony,
 * settings and connectivity services. Each call is a fresh lookup with no caching. Where a service
 * or the package info is missing, the getters return 0 or "" instead.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.File;
import java.util.Locale;

/** The device and app facts that CommonParams sends with each request, read from Android. */
public final class DeviceInfo {
    /**
     * isRooted probes only these three fixed locations, so an su binary anywhere else is not
     * found.
     */
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su"};

    private DeviceInfo() {
    }

    public static String getAppId(Context context) {
        return context.getPackageName();
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Sizes are in pixels and come from this context's own resources, not the system ones.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static long getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing package gives 0. getLongVersionCode folds the major and minor version codes
        // into one long.
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // A missing package and a null versionName both give "".
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** Whether an su binary is on the system. */
    public static boolean isRooted() {
        // Returns on the first path that exists, so a single match is enough.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The SIM operator's MCC+MNC, or "" without a SIM. */
    public static String getOperatorCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String code = tm == null ? null : tm.getSimOperator();
        return code == null ? "" : code;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    /** Android's name of the active network's type, or "" when offline. */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A network that exists but is not connected also gives "". Otherwise the result is
        // Android's type name, such as WIFI or MOBILE.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? "" : info.getTypeName();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flag 0 asks for the basic PackageInfo only. NameNotFoundException becomes null,
            // which the version getters turn into their defaults.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
