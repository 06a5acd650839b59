/*
 * Static lookups of the device model, screen, locale, network and app facts, each returned as a
 * string or an int, with no state kept between calls. Screen values come from the display metrics
 * of the app's resources, version data comes from PackageInfoHelper, and the signature is taken
 * from the package's first signing certificate. Lookups that can fail catch every exception and
 * return null, so callers must handle null values rather than exceptions.
 */
package app.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.util.Locale;

/** Device and app facts for the info query string and crash logs. */
public final class DeviceInfo2 {
    private DeviceInfo2() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /**
     * The context argument is unused here, because the value comes straight from Build.
     */
    public static String getBuildModel(Context context) {
        return Build.MODEL;
    }

    public static String getManufacturer(Context context) {
        return Build.MANUFACTURER;
    }

    public static String getSdkVersion(Context context) {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getPackageName2(Context context) {
        return context.getPackageName();
    }

    /**
     * Values are returned as decimal strings; for example, a height of 2340 pixels gives "2340".
     */
    public static String getScreenHeight(Context context) {
        return String.valueOf(metrics(context).heightPixels);
    }

    public static String getScreenWidth(Context context) {
        return String.valueOf(metrics(context).widthPixels);
    }

    public static String getDensityDpi(Context context) {
        return String.valueOf(metrics(context).densityDpi);
    }

    /**
     * Returns -1 when the package lookup fails, as PackageInfoHelper does.
     */
    public static int getVersionCode(Context context) {
        return PackageInfoHelper.getVersionCode(context, context.getPackageName());
    }

    public static String getVersionName(Context context) {
        return PackageInfoHelper.getVersionName(context, context.getPackageName());
    }

    public static String getLocale(Context context) {
        return Locale.getDefault().toString();
    }

    /** MD5 of the app's first signing certificate, or null. */
    public static String getAppSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (info.signatures != null && info.signatures.length > 0) {
                // The certificate's char string is hashed, so the result is 32 lower-case hex
                // characters, or an empty string if MD5 is unavailable.
                return CommonUtils.md5Hex(info.signatures[0].toCharsString());
            }
        } catch (Exception e) {
        }
        return null;
    }

    /** Type of the active network ("WIFI", "MOBILE", ...), or null when there is none. */
    public static String getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A missing connectivity manager and a missing active network both yield null.
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            return info == null ? null : info.getTypeName();
        } catch (Exception e) {
            return null;
        }
    }

    private static TelephonyManager telephony(Context context) {
        // Callers wrap this call in try, so a missing telephony service, which fails on the next
        // call, becomes a null result.
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /** MCC+MNC of the registered network. */
    public static String getNetworkOperator(Context context) {
        try {
            return telephony(context).getNetworkOperator();
        } catch (Exception e) {
            return null;
        }
    }

    /** Name of the registered network. */
    public static String getNetworkOperator2(Context context) {
        try {
            return telephony(context).getNetworkOperatorName();
        } catch (Exception e) {
            return null;
        }
    }
}
