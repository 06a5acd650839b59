package app.download;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import app.ads.StringDecoder;

public final class EncryptedDatabase2 extends EncryptedDatabase {

  public static final int MODE_DEFAULT = 0;
  public static final int MODE_CREATE2 = 0;
  public static final int MODE_OPEN_EXISTING = 1;
  public static final int MODE_READ_ONLY = 2;

  private Context context = null;
  private File databaseFile = null;
  private char[] password = null;
  private String passwordHash = null;
  private int openMode = MODE_DEFAULT;

  public volatile boolean closed = false;
  private boolean opened = false;
  private boolean failed = false;

  private String name;
  private PasswordUnlocker unlocker;
  public HashMap<String, EncryptedCache> sessions = new HashMap<>();

  public DatabaseHelper helper = null;

  public EncryptedDatabase2(Context context, String name, char[] password, int mode) {
    this.context = context.getApplicationContext();
    this.name = name;
    this.databaseFile = context.getDatabasePath(name);
    this.openMode = mode;

    // Store a copy of the password.
    char[] pass = new char[password.length];
    System.arraycopy(password, 0, pass, 0, password.length);
    this.password = pass;

    // Compute the hash and store that for later password checks.
    this.passwordHash = hashPassword(password);
    this.helper = new DatabaseHelper(this.context, name);

    // Initialize the database asynchronously.
    ThreadUtil2.postToWorker(new Runnable() {
      @Override
      public void run() {
        openAsync();
      }
    });
  }

  public static boolean isInitialized(EncryptedDatabase2 that) {
    return that.opened;
  }

  private static String hashPassword(char[] password) {
    if (password == null) {
      return null;
    }

    int size = password.length;
    byte[] buffer = new byte[size * 2];
    for (int i = 0; i < size; i++) {
      byte first = (byte) password[i];
      byte second = (byte) (password[i] >> 8);
      int index = i * 2;
      buffer[index] = first;
      buffer[index + 1] = second;
    }
    return CryptoUtils.hash('a', buffer);
  }

  public static boolean isFailed(EncryptedDatabase2 that) {
    return that.failed;
  }

  private boolean openDatabase() {
    PasswordUnlocker unlocker;
    if (!databaseFile.exists()) {
      if (openMode == MODE_OPEN_EXISTING) {
        return false;
      }
    }

    TableStore store = new TableStore(helper, name, StringDecoder.decode(""));

    char[] seed = CryptoUtils.concatWithPackage(context, name, password);
    unlocker = new PasswordUnlocker(name, store, seed);
    if (!unlocker.isAvailable()) {
      return false;
    }
    if (!unlocker.hasStoredKey()) {
      if (DebugConfig.ENABLED) {
        DebugLog.log(StringDecoder.decode("") + name + StringDecoder.decode(""));
      }
      return false;
    }
    this.unlocker = unlocker;
    return true;
  }

  private void loadSessionAsync(final String name, final EncryptedCache session) {
    ThreadUtil2.postToWorker(new Runnable() {
      @Override
      public void run() {
        if (isInitialized(EncryptedDatabase2.this) && isFailed(EncryptedDatabase2.this)) {
          session.initialize(null);
          return;
        }

        session.initialize(getDatabase(EncryptedDatabase2.this).openSession(name));
      }
    });
  }

  public static PasswordUnlocker getDatabase(EncryptedDatabase2 that) {
    return that.unlocker;
  }

  public boolean checkPassword(char[] password) {
    if (password == null || password.length == 0) {
      return false;
    }

    String attempt = hashPassword(password);
    return attempt.equals(passwordHash);
  }


  public String getName() {
    return name;
  }

  @Override
  public KeyValueStore2 getStore(String session) {
    if (opened && failed) {
      if (DebugConfig.ENABLED) {
        DebugLog.log(StringDecoder.decode("") + name + StringDecoder.decode(""));
      }
      throw new RuntimeException(StringDecoder.decode(""));
    }
    if (closed) {
      throw new RuntimeException(StringDecoder.decode(""));
    }

    synchronized (sessions) {
      EncryptedCache entry = sessions.get(session);

      // Reload the session if it is no longer valid.
      if (entry != null && !entry.isStale()) {
        return entry;
      }

      entry = new EncryptedCache(helper, this, session);
      loadSessionAsync(session, entry);
      sessions.put(session, entry);
      return entry;
    }

  }

  @Override
  public void flush() {
    if (isClosed()) {
      return;
    }

    List<EncryptedCache> sessions = new LinkedList<>();
    synchronized (this.sessions) {
      sessions.addAll(this.sessions.values());
    }
    CountDownLatch latch = new CountDownLatch(sessions.size());
    for (EncryptedCache session : sessions) {
      if (session == null) {
        latch.countDown();
        continue;
      }

      session.enqueueFlushSignal(latch);
    }

    try {
      latch.await();
    } catch (InterruptedException e) {
    }
  }

  public boolean isReadOnly(String session) {
    return false;
  }

  @Override
  public void clear() {
    synchronized (EncryptedDatabase.instances) {
      closed = true;
      EncryptedDatabase.instances.remove(name);
    }
    synchronized (sessions) {
      for (EncryptedCache session : sessions.values()) {
        try {
          session.close();
        } catch (Exception e) {
        }
      }
      sessions.clear();
    }
    helper.close();
  }

  @Override
  public boolean isClosed() {
    if (opened && failed) {
      return true;
    }
    synchronized (this) {
      return closed;
    }
  }

  @Override
  public void close() {
    CryptoUtils.clearCache();
    synchronized (sessions) {
      for (EncryptedCache session : sessions.values()) {
        session.clearCache();
      }

    }
  }

  public void openAsync() {
    synchronized (this) {
      boolean failed = true;
      try {
        failed = !openDatabase();
      } finally {

        this.opened = true;
        this.failed = failed;
        if (DebugConfig.ENABLED) {
          if (this.failed) {
            DebugLog.log(StringDecoder.decode("") + name);
          } else {
            DebugLog.log(StringDecoder.decode("") + name + StringDecoder.decode(""));
          }
        }
        notifyAll();

        // Drop the database from the instances if it failed to open.
        if (this.opened && this.failed) {
          synchronized (EncryptedDatabase.instances) {
            EncryptedDatabase.instances.remove(name);
          }
        }
      }
    }
  }

  public synchronized void waitUntilOpened() {
    while (!opened) {
      try {
        if (DebugConfig.ENABLED) {
          DebugLog.log(StringDecoder.decode(""));
        }
        wait(1000);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }
}
