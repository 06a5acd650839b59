package cn.zenbedex.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's SharedPreferences store. getValue answers in the type of the default it is given.
 */
public class StorageUtil {
    private static final String PREFS_NAME = "zenbedex_store";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Object getValue(Context context, String key, Object def) {
        SharedPreferences sp = prefs(context);
        if (def instanceof Long) {
            return sp.getLong(key, (Long) def);
        }
        return sp.getString(key, (String) def);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
