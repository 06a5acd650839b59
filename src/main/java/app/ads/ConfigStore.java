/*
 * Keeps string settings in SharedPreferences and spreads changes as ContentResolver change
 * notifications. putValue commits the value, appends the key and value as query parameters to a
 * resolved provider URI and notifies on that URI. dispatchUri passes such a URI to onUriChanged,
 * which updates a static memory cache and calls every listener stored for the key. subscribe
 * registers a ChangeObserver once per instance, stores the listener and replays the current value
 * at once.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import ms.bz.bd.c.o4;

// 基于 ContentResolver 变更通知实现的键值存储，支持键值存取与监听
public final class ConfigStore {
    // 解析 ContentProvider URI 所用的标识
    private static final String uriKey = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
    // 携带键与值的查询参数名
    private static final String keyParam = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
    private static final String valueParam = (String) o4.a(16777217, 0, 0L, "", new byte[]{});
    // 持久化存储的 SharedPreferences 名称
    private static final String prefsName = (String) o4.a(16777217, 0, 0L, "", new byte[]{});

    /**
     * These maps are static, so the cache and the listener lists are shared by every ConfigStore
     * instance.
     */
    private static final Map<String, String> memoryCache = new ConcurrentHashMap<String, String>();
    private static final Map<String, List<ValueListener>> listenersByKey = new ConcurrentHashMap<String, List<ValueListener>>();

    private final Context context;
    /**
     * compareAndSet in subscribe lets observer registration run at most once per instance, even
     * with concurrent callers. If the URI fails to resolve on that first call, the flag stays true
     * and registration is not tried again.
     */
    private AtomicBoolean observing = new AtomicBoolean(false);

    /**
     * Builds the store from the first argument passed to get, which getInstance supplies as the
     * Context.
     */
    private static final LazyValue<ConfigStore> factory = new LazyValue<ConfigStore>() {
        @Override
        public ConfigStore newValue(Object... args) {
            return new ConfigStore((Context) args[0]);
        }
    };

    public static ConfigStore getInstance(Context context) {
        return factory.get(context);
    }

    // 供外部监听配置变更的回调接口
    public interface ValueListener {
        void onValueChanged(String newValue);
    }

    public ConfigStore(Context context) {
        this.context = context;
    }

    // 订阅指定键的值变化；首次调用时注册观察者
    public void subscribe(String key, ValueListener listener) {
        if (observing.compareAndSet(false, true)) {
            Uri uri = ProviderUris.resolve(this.context, uriKey);
            if (uri != null) {
                this.context.getContentResolver().registerContentObserver(uri, true, new ChangeObserver(this, TaskExecutor.getHandler()));
            }
        }

        // An empty or null key still triggers the observer registration above but stores no
        // listener.
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // Locking the instance keeps listener insertion and value replay from interleaving with
        // onUriChanged.
        synchronized (this) {
            List<ValueListener> list = listenersByKey.get(key);
            if (list == null) {
                list = new ArrayList<ValueListener>();
                listenersByKey.put(key, list);
            }
            // Duplicates are kept, so a listener subscribed twice is called twice per change. A
            // null listener is stored and skipped when changes are delivered.
            list.add(listener);

            // 命中内存缓存则立即返回；否则从 SharedPreferences 读取并返回
            if (memoryCache.containsKey(key)) {
                // A cached null or empty value is still delivered here. The SharedPreferences path
                // below skips empty values.
                String val = memoryCache.get(key);
                if (listener != null) listener.onValueChanged(val);
            } else {
                SharedPreferences sp = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
                String val = sp.getString(key, null);
                if (!TextUtils.isEmpty(val) && listener != null) {
                    listener.onValueChanged(val);
                }
            }
        }
    }

    // URI 变更回调：解析键值并将变更通知所有监听者
    private void onUriChanged(Uri uri) {
        synchronized (this) {
            String key = uri.getQueryParameter(keyParam);
            String newValue = uri.getQueryParameter(valueParam);
            // A change without a key parameter is ignored. A missing value parameter caches null
            // for the key.
            if (TextUtils.isEmpty(key)) return;
            memoryCache.put(key, newValue);
            List<ValueListener> list = listenersByKey.get(key);
            if (list != null) {
                for (ValueListener l : list) {
                    if (l != null) l.onValueChanged(newValue);
                }
            }
        }
    }

    public static void dispatchUri(ConfigStore self, Uri uri) {
        self.onUriChanged(uri);
    }

    @SuppressLint("ApplySharedPref")
    public void putValue(String key, String val) {
        // Any exception, from the write or from URI resolution, is swallowed, so the caller gets
        // no signal of failure.
        try {
            SharedPreferences sp = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            // commit writes synchronously, so the value is persisted before the change
            // notification goes out.
            sp.edit().putString(key, val).commit();

            Uri uri = ProviderUris.resolve(this.context, uriKey);
            if (uri == null) return;

            Uri notifyUri = uri.buildUpon()
                    .appendQueryParameter(keyParam, key)
                    .appendQueryParameter(valueParam, val)
                    .build();

            this.context.getContentResolver().notifyChange(notifyUri, null);
        } catch (Exception ignored) {
        }
    }
}
