package cn.zenbedex.android.shell.utils;

import org.json.JSONObject;

/**
 * Serialises a profile box, cut to at most limit characters.
 */
public class BoxUtil {
    public static String limitBox(JSONObject box, int limit) {
        String text = box.toString();
        return text.length() > limit ? text.substring(0, limit) : text;
    }
}
