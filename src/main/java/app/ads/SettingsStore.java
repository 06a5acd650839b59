package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String settings of the ad SDK, kept in its preferences file (SharedPrefs).
 */
public class SettingsStore {

    public static String getString(Context context, String key) {
        return SharedPrefs.get(context).getString(key, null);
    }

    /** Stores the value; commit writes it at once, else it is applied in the background. */
    public void putString(Context context, String key, String value, boolean commit) {
        SharedPreferences.Editor editor = SharedPrefs.get(context).edit().putString(key, value);
        if (commit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }
}
