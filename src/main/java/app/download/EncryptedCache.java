package app.download;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.CountDownLatch;

import app.ads.StringDecoder;

public final class EncryptedCache extends CacheStore {

  public static final StopwatchPool timer = new StopwatchPool(1);
  public static int flushedCount = 0;
  public static final int FLUSH_DELAY_MS = 1000;

  public EncryptedDatabase2 owner;
  public String name;
  public TableStore store;
  public BaseCipher cipher;

  // Lock for the memory cache and the pending entries.
  public Object lock = new Object();

  public boolean initialized = false;
  public boolean closed = false;
  public boolean ready = false;

  public HashMap<String, PooledEntry> pendingLoads = new LinkedHashMap<>();
  public HashMap<String, PooledEntry> entries = new LinkedHashMap<>();
  public FlushTask flushTask = new FlushTask();
  public Object flushLock = new Object();
  public ObjectLruCache memoryCache = new ObjectLruCache();

  public EncryptedCache(DatabaseHelper db, EncryptedDatabase2 owner, String name) {
    this.owner = owner;
    this.name = name;
    this.store = new TableStore(db, owner.getName(), this.name);
  }

  @Override
  public boolean containsKey(String key) {
    if (!awaitReady()) {
      return false;
    }
    checkNotClosed();

    synchronized (lock) {
      Object cached = memoryCache.get(key);
      if (cached == MISSING) {
        return false;
      }
      if (cached != null) {
        return true;
      }
    }

    key = storageKey(key);
    return store.containsKey(key);
  }

  @Override
  public <T> T getOrLoad(String key, T def, Decoder<?> decoder) {
    if (!awaitReady()) {
      return def;
    }
    checkNotClosed();

    synchronized (lock) {
      Object cached = memoryCache.get(key);
      if (cached == MISSING) {
        return def;
      }
      if (cached != null) {
        return (T) cached;
      }

      // Check for a pending entry.
      PooledEntry entry = entries.get(key);
      if (entry != null) {
        cached = entry.value;
        if (cached == MISSING) {
          return def;
        }
        if (cached != null) {
          return (T) cached;
        }
      }
    }

    String hashedKey = storageKey(key);
    byte[] data = store.getBlob(hashedKey);
    data = cipher.decrypt(data, deriveKey(hashedKey));
    Object value = null;
    if (data != null) {
      value = decoder.decode(data);
    }

    synchronized (memoryCache) {
      Object cached = memoryCache.get(key);
      if (cached == MISSING) {
        return def;
      }
      if (cached != null) {
        return (T) cached;
      }

      // Check for a pending entry.
      PooledEntry entry = entries.get(key);
      if (entry != null) {
        cached = entry.value;
        if (cached == MISSING) {
          return def;
        }
        if (cached != null) {
          return (T) cached;
        }
      }

      // Cache the freshly loaded value.
      if (value != null) {
        memoryCache.put(key, value);
        return (T) value;
      } else {
        return def;
      }
    }
  }

  @Override
  public <T> boolean putValue(String key, T value, Encoder<?> encoder) {
    if (!awaitReady()) {
      return false;
    }
    checkNotClosed();

    synchronized (lock) {
      Object cached = memoryCache.get(key);
      if (cached != null && cached.equals(value)) {
        return true;
      }
      memoryCache.put(key, value);

      // Add this entry to the pending write queue.  We'll write it to disk on the next flush.
      PooledEntry entry = PooledEntry.obtain();
      entry.key = key;
      entry.value = value;
      entry.type = encoder;
      entries.put(key, entry);
    }

    scheduleFlush(false);
    return true;
  }

  @Override
  public void flushAll() {
    CountDownLatch latch = new CountDownLatch(1);
    enqueueFlushSignal(latch);
    try {
      latch.await();
    } catch (InterruptedException e) {
    }
  }

  public void clearCache() {
    synchronized (lock) {
      memoryCache.evictAll();
    }
  }

  public static byte[] deriveKeyFor(EncryptedCache that, String key) {
    return that.deriveKey(key);
  }

  private boolean verifyRecord(String key, byte[] data) {
    // The decrypted marker must decode to 1.
    data = cipher.decrypt(data, deriveKey(key));
    if (data == null) {
      return false;
    }

    int result = KeyCodec.decode(data);
    return result == 1;
  }

  private byte[] deriveKey(String key) {
    return CryptoUtils.toFixedBytes(key, 16);
  }

  private boolean writeMarker() {
    String key = storageKey(StringDecoder.decode(""));
    byte data[] = KeyCodec.encode(1);
    data = cipher.encrypt(data, deriveKey(key));
    if (data == null) {
      return false;
    }
    if (store.insertBlob(key, data) <= 0) {
      return false;
    }
    return true;
  }

  private boolean awaitReady() {
    synchronized (this) {
      while (!initialized) {
        try {
          if (DebugConfig.ENABLED) {
            DebugLog.log(StringDecoder.decode(""));
          }
          wait(FLUSH_DELAY_MS);
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
      }
    }
    return ready;
  }

  private void checkNotClosed() {
    if (owner.isClosed()) {
      throw new RuntimeException(StringDecoder.decode("") + owner.getName() + StringDecoder.decode(""));
    }
    if (closed) {
      throw new RuntimeException(name + StringDecoder.decode(""));
    }
  }

  public void initialize(BaseCipher cipher) {
    synchronized (owner) {
      owner.waitUntilOpened();
    }

    synchronized (this) {
      ready = false;
      if (cipher == null) {
        initialized = true;
        notifyAll();
        return;
      }

      try {
        this.cipher = cipher;
        if (!store.tableExists()) {
          if (!store.resetTable()) {
            return;
          }
          if (!writeMarker()) {
            return;
          }
        } else {
          String key = storageKey(StringDecoder.decode(""));
          byte[] data = store.getBlob(key);
          if (data == null) {
            if (!writeMarker()) {
              return;
            }
          } else {
            if (!verifyRecord(key, data)) {
              return;
            }
          }
        }

        ready = true;
        closed = false;
      } finally {
        initialized = true;
        notifyAll();
      }
    }
  }

  public void enqueueFlushSignal(final CountDownLatch latch) {
    if (!initialized || !ready) {
      latch.countDown();
      return;
    }

    synchronized (lock) {
      Runnable chained = null;
      final String key = null;
      if (entries.containsKey(key)) {
        PooledEntry existing = entries.remove(key);
        chained = (Runnable) existing.value;
        existing.recycle();
      }

      final Runnable current = chained;
      Runnable r = new Runnable() {
        @Override
        public void run() {
          if (current != null) {
            current.run();
          }
          latch.countDown();
        }
      };

      // Queue the latch runnable under the null key.
      PooledEntry entry = PooledEntry.obtain();
      entry.key = key;
      entry.value = r;
      entry.type = null;
      entries.put(key, entry);
    }

    scheduleFlush(true, true);
  }

  public boolean isStale() {
    if (initialized && !ready) {
      return true;
    }
    return closed;
  }

  public boolean scheduleFlush(boolean isUserRequest) {
    return scheduleFlush(isUserRequest, false);
  }

  public boolean scheduleFlush(boolean isUserRequest, boolean fast) {
    synchronized (flushLock) {
      if (!isUserRequest && flushTask.running) {
        return true;
      }

      boolean result = true;
      flushTask.running = true;
      if (fast) {
        ThreadUtil2.postToWorkerFront(flushTask);
      } else {
        ThreadUtil2.postToWorkerDelayed(flushTask, isUserRequest ? 100 : FLUSH_DELAY_MS);
      }

      return result;
    }
  }

  public class FlushTask implements Runnable {

    private static final int BATCH_SIZE = 200;

    public volatile boolean running = false;
    public volatile PooledEntry batch[] = new PooledEntry[BATCH_SIZE];

    @Override
    public void run() {
      int flushed = 0;
      StopwatchPool timer = EncryptedCache.timer;
      try {
        timer.start(0);
        synchronized (flushLock) {
          running = true;
        }

        if (initialized && ready) {
          flushed = flushOnce();
        }
      } catch (Throwable e) {
        try {
          e.printStackTrace();
        } finally {
          running = false;
          timer.stop(0);
        }
        return;
      }

      running = false;
      long lastDuration = timer.stop(0);
      if (DebugConfig.ENABLED && EncryptedCache.flushedCount > 0 && flushed > 0) {
        DebugLog.log(StringDecoder.decode("") + name + StringDecoder.decode("") + flushed + StringDecoder.decode("") + lastDuration + StringDecoder.decode("") + (lastDuration / flushed) + StringDecoder.decode("") +
            (timer.getTotal(0) / EncryptedCache.flushedCount) + StringDecoder.decode("") + EncryptedCache.flushedCount);
      }
    }

    public <T> int flushOnce() {
      Runnable writeDone = null;
      PooledEntry entry;
      int k = 0;

      boolean newLoads;

      // Grab a copy of the newly written data, don't stay in the synchronized on disk.
      synchronized (lock) {
        if (entries.isEmpty()) {
          return 0;
        }

        // Clear the previous run.
        for (int i = 0; i < batch.length; i++) {
          batch[i] = null;
        }

        // Collect up to BATCH_SIZE pending entries; the null-key runnable is the flush latch.
        PooledEntry latch = null;
        for (PooledEntry existing : entries.values()) {
          if (existing.key == null && existing.type == null) {
            if (existing.value instanceof Runnable) {
              latch = existing;
              continue;
            }
          }
          if (k >= BATCH_SIZE) {
            break;
          }
          batch[k++] = existing;
        }

        if (latch != null) {
          entries.remove(null);
          writeDone = (Runnable) latch.value;
        }

        // Remove the batch from the pending list...
        for (int i = 0; i < k; i++) {
          entry = batch[i];
          if (entry == null) {
            continue;
          }
          entries.remove(entry.key);
        }

        newLoads = !entries.isEmpty();
      }

      // Encrypt the data within the batch...
      for (int i = 0; i < k; i++) {
        entry = batch[i];
        if (entry == null) {
          continue;
        }
        entry.tag = storageKey(entry.key);
        if (entry.value != MISSING) {
          byte[] data = ((Encoder) entry.type).encode(entry.value);
          data = cipher.encrypt(data, deriveKeyFor(EncryptedCache.this, entry.tag));
          entry.data = data;
        } else {
          entry.data = null;
        }
      }

      flushedCount += k;
      store.writeAll(batch, k);

      if (writeDone != null) {
        try {
          writeDone.run();
        } catch (Throwable e) {
        }
      }

      if (newLoads) {
        scheduleFlush(true);
      }

      return k;
    }
  }

  public void close() {
    closed = true;
    store.close();
  }

  public String storageKey(String key) {
    return CryptoUtils.hash(name + key);
  }


}
