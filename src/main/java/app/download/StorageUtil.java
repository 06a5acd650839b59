package app.download;

import android.content.Context;
import android.util.Base64;

import java.security.SecureRandom;

/** Keys for the events queued by the crash handler. */
public final class StorageUtil {
    private static final String PREFS = "download_keys";
    private static final String KEY_PUBLIC = "public_key";
    private static String keyString;

    private StorageUtil() {
    }

    /** The base64 X.509 public key kept for this app, or null when none was stored. */
    public static String getSeedTextFor(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_PUBLIC, null);
    }

    /** A random 128-bit key of this process, base64. */
    public static synchronized String getKeyString() {
        if (keyString == null) {
            byte[] key = new byte[16];
            new SecureRandom().nextBytes(key);
            keyString = Base64.encodeToString(key, Base64.NO_WRAP);
        }
        return keyString;
    }
}
