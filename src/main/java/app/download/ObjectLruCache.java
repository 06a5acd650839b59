/*
 * An LRU cache of objects by string key that holds at most 256 entries.
 */
package app.download;

import android.util.LruCache;

public class ObjectLruCache extends LruCache<String, Object> {
    public ObjectLruCache() {
        super(256);
    }
}
