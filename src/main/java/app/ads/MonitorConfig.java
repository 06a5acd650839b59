/*
 * Holds seven optional monitoring values, each under its own key constant, and converts them
 * between JSON text, a JSONObject and a string map. fromJson reads the values, toJson and toMap
 * write them back, and toString prints the JSON form.
 */
package app.ads;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import ms.bz.bd.c.o4;

import org.json.JSONException;
import org.json.JSONObject;

public final class MonitorConfig {
    /**
     * The key constants are computed once when the class loads, and every conversion method reads
     * them.
     */
    public static final String keyFirstText = (String) o4.a(0x1000001, 0, 0x0L, "", new byte[]
            {});
    public static final String keySecondText = (String) o4.a(0x1000001, 0, 0x0L, "", new byte[]
            {});
    public static final String keyFlag = (String) o4.a(0x1000001, 0, 0x0L, "", new byte[]
            {});
    public static final String keyFirstLong = (String) o4.a(0x1000001, 0, 0x0L, "", new byte[]
            {});
    public static final String keySecondLong = (String) o4.a(0x1000001, 0, 0x0L, "", new byte[]
            {});
    public static final String keyIntValue = (String) o4.a(0x1000001, 0, 0x0L, "", new byte[]
            {});
    public static final String keyThirdLong = (String) o4.a(0x1000001, 0, 0x0L, "", new byte[]
            {});
    /**
     * Any field may be null, and fromJson leaves a field null when its key is missing.
     */
    public final String firstText;
    public final String secondText;
    public final Boolean flag;
    public final Long firstLong;
    public final Long secondLong;
    public final Integer intValue;
    public final Long thirdLong;

    public MonitorConfig(String firstText, String secondText, Boolean flag, Long firstLong, Long secondLong, Integer intValue,
            Long thirdLong) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.flag = flag;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.intValue = intValue;
        this.thirdLong = thirdLong;
    }

    public static MonitorConfig fromJson(String json) {
        // Null or empty text gives null rather than an empty config.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            JSONObject jsonObject = new JSONObject(json);
            // optString with a null fallback leaves the text null when the key is missing.
            String firstText = jsonObject.optString(keyFirstText, null);
            String secondText = jsonObject.optString(keySecondText, null);
            // Non-text values check has first, so missing keys become null. A key that is present
            // but cannot be converted gives false for the flag and -1 for the numbers; for
            // example, "abc" under the int key gives -1.
            Boolean flag = jsonObject.has(keyFlag) ?
                    jsonObject.optBoolean(keyFlag) : null;
            Long firstLong = jsonObject.has(keyFirstLong) ?
                    jsonObject.optLong(keyFirstLong, -1) : null;
            Long secondLong = jsonObject.has(keySecondLong) ?
                    jsonObject.optLong(keySecondLong, -1) : null;
            Integer intValue = jsonObject.has(keyIntValue) ?
                    jsonObject.optInt(keyIntValue, -1) : null;
            Long thirdLong = jsonObject.has(keyThirdLong) ?
                    jsonObject.optLong(keyThirdLong, -1) : null;
            return new MonitorConfig(firstText, secondText, flag, firstLong, secondLong, intValue, thirdLong);
        } catch (JSONException ignored) {
            ignored.printStackTrace();
        }
        return null;
    }

    public Map<String, String> toMap() {
        Map<String, String> params = new HashMap<String, String>();
        PermissionUtils.putToMap(params, keyFirstText, firstText);
        PermissionUtils.putToMap(params, keySecondText, secondText);
        // String.valueOf turns a null boxed value into the text "null", so the numeric and boolean
        // entries are never passed as null. The two text fields are passed as they are.
        PermissionUtils.putToMap(params, keyFlag, String.valueOf(flag));
        PermissionUtils.putToMap(params, keyFirstLong, String.valueOf(firstLong));
        PermissionUtils.putToMap(params, keySecondLong, String.valueOf(secondLong));
        PermissionUtils.putToMap(params, keyIntValue, String.valueOf(intValue));
        PermissionUtils.putToMap(params, keyThirdLong, String.valueOf(thirdLong));
        return params;
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        PermissionUtils.putToJson(jsonObject, keyFirstText, firstText);
        PermissionUtils.putToJson(jsonObject, keySecondText, secondText);
        // Boxed values go in directly, so here, unlike in toMap, a null stays null.
        PermissionUtils.putToJson(jsonObject, keyFlag, flag);
        PermissionUtils.putToJson(jsonObject, keyFirstLong, firstLong);
        PermissionUtils.putToJson(jsonObject, keySecondLong, secondLong);
        PermissionUtils.putToJson(jsonObject, keyIntValue, intValue);
        PermissionUtils.putToJson(jsonObject, keyThirdLong, thirdLong);
        return jsonObject;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
