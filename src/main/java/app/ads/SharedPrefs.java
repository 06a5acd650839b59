/*
 * Opens the single private preferences file that SettingsStore reads and writes.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's own preferences file.
 */
public final class SharedPrefs {
    /**
     * Changing this name would switch to a new, empty file and leave the stored settings behind.
     */
    private static final String NAME = "ad_sdk_settings";

    private SharedPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
