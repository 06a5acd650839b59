package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Told of the ad SDK's start-up by the parts AdSdkInitializer builds.
 */
public interface InitListener {
    /** The preferences file the SDK keeps its ids in. */
    default SharedPreferences b(Context context) {
        return SharedPrefs.get(context);
    }
}
