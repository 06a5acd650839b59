package app.download;

import android.util.LruCache;

public class StringLruCache extends LruCache<String, String> {
    public StringLruCache() {
        super(256);
    }
}
