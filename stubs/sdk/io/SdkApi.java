// Stand-in for the outside SDK class sdk.io.SdkApi (not served by any registry); only the member
// this project calls: the device's Android id, read from the system settings.
package sdk.io;

import android.content.Context;
import android.provider.Settings;

public final class SdkApi {
    private SdkApi() {
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
