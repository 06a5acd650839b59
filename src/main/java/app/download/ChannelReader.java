/*
 * Reads the CHANNEL entry from the app's manifest meta-data and returns null when the entry is
 * absent or the lookup fails.
 */
package app.download;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/** The distribution channel named in the manifest's application meta-data. */
public final class ChannelReader {
    private static final String META_KEY = "CHANNEL";

    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null) {
                Object value = info.metaData.get(META_KEY);
                // Non-string meta-data values, such as a number given as the channel, are turned
                // into text with String.valueOf.
                return value == null ? null : String.valueOf(value);
            }
        } catch (Exception e) {
        }
        return null;
    }
}
