package app.ads;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Permission checks.
 */
public class PermissionUtils {
    private PermissionUtils() {
    }

    /** Puts value under key unless value is null. */
    public static void putToMap(Map<String, String> map, String key, String value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /** Puts value under key unless value is null. */
    public static void putToJson(JSONObject json, String key, Object value) {
        if (value != null) {
            try {
                json.put(key, value);
            } catch (JSONException ignored) {
                // only non-finite numbers fail, which no caller puts
            }
        }
    }

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
