/*
 * Recycles entry objects through a static stack of up to 64, guarded by the lock on the pool
 * array.
 */
package app.download;

/** A pending store entry, taken from and given back to a small pool. */
public class PooledEntry {
    private static final int POOL_SIZE = 64;
    private static final PooledEntry[] pool = new PooledEntry[POOL_SIZE];
    private static int poolCount = 0;

    public String key;
    public Object value;
    public Object type;
    public String tag;
    public byte[] data;

    public static PooledEntry obtain() {
        synchronized (pool) {
            if (poolCount > 0) {
                PooledEntry entry = pool[--poolCount];
                // Clearing the slot stops the pool from holding a reference to an entry that is
                // now in use.
                pool[poolCount] = null;
                return entry;
            }
        }
        return new PooledEntry();
    }

    /**
     * All fields are cleared before pooling, so no stale key or data reaches the next user; once
     * 64 entries are pooled, any extras are left to the garbage collector.
     */
    public void recycle() {
        key = null;
        value = null;
        type = null;
        tag = null;
        data = null;
        synchronized (pool) {
            if (poolCount < POOL_SIZE) {
                pool[poolCount++] = this;
            }
        }
    }
}
