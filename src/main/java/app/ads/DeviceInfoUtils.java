/*
 * Helpers that read one secure system setting and check a JSON array for an object with a
 * non-empty field. The setting name and the field name both come from o4.a calls.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import ms.bz.bd.c.o4;

import org.json.JSONArray;
import org.json.JSONObject;

public class DeviceInfoUtils {

    static {
        String firstValue = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
        String secondValue = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
        String thirdValue = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
        String fourthValue = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
        String fifthValue = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
    }

    @SuppressLint("HardwareIds")
    public static String readSecureSetting(Context context) {
        // Any exception from the lookup is printed and turned into a null result.
        try {
            return Settings.Secure.getString(context.getContentResolver(), (String) o4.a(16777217, 0, 0L, "", new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns true at the first JSON object whose named field is a non-empty string. A null array,
     * an empty array or an array with only non-object entries gives false.
     */
    public static boolean hasNonEmptyItem(JSONArray array) {
        boolean result = false;
        if (!(array == null || array.length() <= 0)) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.optJSONObject(i);
                if (item == null) {
                    continue;
                } else {
                    if (!TextUtils.isEmpty(item.optString((String) o4.a(16777217, 0, 0L, "", new byte[]{})))) {
                        return true;
                    }
                }
            }
        }
        return result;

    }
}
