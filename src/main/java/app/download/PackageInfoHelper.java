/*
 * Looks up an installed package's version code and name, returning -1 or null when the package is
 * unknown or the lookup fails.
 */
package app.download;

import android.content.Context;
import android.content.pm.PackageInfo;

public final class PackageInfoHelper {
    private PackageInfoHelper() {
    }

    private static PackageInfo info(Context context, String pkg) {
        try {
            // Flags of 0 fetch only the basic package info, which is enough for the version
            // fields.
            return context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static int getVersionCode(Context context, String pkg) {
        PackageInfo info = info(context, pkg);
        return info == null ? -1 : info.versionCode;
    }

    public static String getVersionName(Context context, String pkg) {
        PackageInfo info = info(context, pkg);
        return info == null ? null : info.versionName;
    }
}
