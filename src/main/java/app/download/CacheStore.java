package app.download;

/** Base of a cached store: {@link #MISSING} marks a value known to be absent or deleted. */
public abstract class CacheStore implements KeyValueStore2 {
    public static final Object MISSING = new Object();
}
