package app.download;

import android.content.Context;

import java.util.HashMap;

/** An open encrypted database; {@link #instances} holds the open ones by name. */
public abstract class EncryptedDatabase {
    public static final HashMap<String, EncryptedDatabase> instances = new HashMap<>();

    /** Returns the open database of this name, or opens it with the password. */
    public static EncryptedDatabase open(Context context, String name, char[] password, int mode) {
        synchronized (instances) {
            EncryptedDatabase db = instances.get(name);
            if (db == null || db.isClosed()) {
                db = new EncryptedDatabase2(context, name, password, mode);
                instances.put(name, db);
            }
            return db;
        }
    }

    public abstract KeyValueStore2 getStore(String session);

    public abstract void flush();

    public abstract void clear();

    public abstract boolean isClosed();

    public abstract void close();
}
