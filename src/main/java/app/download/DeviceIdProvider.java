/*
 * Returns this device's ANDROID_ID from Settings.Secure, read through the app's content resolver.
 */
package app.download;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
