/*
 * Keeps one SpCache per preferences file name in a static map, created lazily with double-checked
 * locking; only the default name is created here. Writes use apply, so they return before reaching
 * disk.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * 基于 SharedPreferences 的轻量键值缓存。
 *
 * <p>按 SP 文件名维护单例实例，通过 {@link #putString2(String, String)} 写入数据，
 * 使用 {@link #getInstance()} 获取默认 SP 缓存实例（文件名 "lucky_coin"）。
 */
@SuppressLint("ApplySharedPref")
public final class SpCache {

    public static final Map<String, SpCache> INSTANCES = new HashMap<>();

    public SharedPreferences prefs;

    /** 获取默认 SP 缓存实例。 */
    public static SpCache getInstance() {
        String key = "lucky_coin";
        SpCache value = INSTANCES.get(key);
        if (value == null) {
            synchronized (SpCache.class) {
                value = INSTANCES.get(key);
                if (value == null) {
                    // Mode 0 is Context.MODE_PRIVATE.
                    value = new SpCache(key, 0);
                    INSTANCES.put(key, value);
                }
            }
        }
        return value;
    }

    /** 写入字符串键值到 SP。 */
    public void putString2(@NonNull String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public SpCache(String name, int mode) {
        // LoginManager must already hold a context before the first getInstance call.
        prefs = LoginManager.getInstance().getContext().getSharedPreferences(name, mode);
    }
}
