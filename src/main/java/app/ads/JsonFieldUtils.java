package app.ads;

import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class JsonFieldUtils {

    private JsonFieldUtils() {}

    /** Copies every field of {@code src} into {@code dest}, replacing fields of the same name. */
    public static void copyFields(JSONObject dest, JSONObject src) {
        Iterator<String> keys = src.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                dest.put(key, src.opt(key));
            } catch (JSONException e) {
                // put only fails for non-finite numbers, which a parsed JSONObject cannot hold
            }
        }
    }

    /** Removes the keys from prefs. */
    public static void removeKeys(SharedPreferences prefs, String[] keys) {
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    /** Puts {@code value} under {@code key} unless it is empty. */
    public static void b(JSONObject json, String key, String value) throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }
}
