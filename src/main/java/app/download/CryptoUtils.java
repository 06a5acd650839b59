/*
 * Hashing and byte helpers behind the store's hashed table, column and key names and its key
 * material. hash(String) first checks the shared LRU cache. On a miss it digests the string's
 * UTF-16LE bytes with a per-thread MessageDigest and caches the prefixed hex result. hash(char,
 * byte[]) uses the same per-thread digest but skips the cache. randomBytes makes salts, and
 * toFixedBytes makes the fixed 16-byte arguments that PasswordUnlocker passes to encrypt and
 * decrypt. KdfConfig and KeyConfig hold the algorithm names and sizes that PasswordUnlocker and
 * SessionCipher read.
 */
package app.download;

import android.content.Context;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

import app.ads.StringDecoder;

public class CryptoUtils {

    public static final char HASH_PREFIX = 'a';
    public static final int VERSION = 1;
    /**
     * Maps input strings to finished hashes; every access in this class locks on the cache object
     * itself, so any other code touching it should lock the same way.
     */
    public static final StringLruCache cache = new StringLruCache();
    /**
     * One digest per thread, so concurrent hash calls never share a MessageDigest; both hash
     * methods reset it before reuse.
     */
    public static final ThreadLocal<MessageDigest> digestHolder = new ThreadLocal<MessageDigest>();
    private static SecureRandom secureRandom;
    /**
     * encodeHex indexes this with a nibble value from 0 to 15, so it must hold at least 16
     * characters.
     */
    public static final char[] HEX_DIGITS =
            StringDecoder.decode("").toCharArray();


    /**
     * Places bytes first, then the package name, then str in one new array; for example a 2-char
     * array, package "x.y" and str "z" give 6 chars in that order.
     */
    public static char[] concatWithPackage(Context context, String str, char[] bytes) {
        String packageName = context.getPackageName();

        char[] derived = new char[bytes.length + packageName.length() + str.length()];
        System.arraycopy(bytes, 0, derived, 0, bytes.length);
        System.arraycopy(packageName.toCharArray(), 0, derived, bytes.length, packageName.length());
        System.arraycopy(str.toCharArray(), 0, derived, bytes.length + packageName.length(), str.length());
        return derived;
    }

    /**
     * Output is prefix plus two characters per byte, high nibble first, so n bytes give 2n+1
     * chars; masking with 0xff turns a byte of -1 into 255, giving indexes 15 and 15 instead of a
     * negative index.
     */
    public static String encodeHex(char prefix, byte[] bytes) {
        final char[] chars = new char[bytes.length * 2 + 1];
        chars[0] = prefix;
        for (int i = 0; i < bytes.length; ++i) {
            final int v = bytes[i] & 0xff;
            chars[(i * 2) + 1] = HEX_DIGITS[v >>> 4];
            chars[(i * 2) + 1 + 1] = HEX_DIGITS[v & 0xf];
        }
        return new String(chars);
    }

    /**
     * Locks the same object as hash(String), so eviction cannot interleave with a lookup or an
     * insert.
     */
    public static void clearCache() {
        synchronized (cache) {
            cache.evictAll();
        }
    }

    /**
     * Null input gives null. A miss is computed outside the lock, so two threads may hash the same
     * string at once; both then put the same value. When no digest can be created the result is
     * null and nothing is cached.
     */
    public static String hash(String input) {
        if (input == null) return null;

        synchronized (cache) {
            String result = cache.get(input);
            if (result != null) {
                return result;
            }
        }

        // One digest instance per thread, reset before reuse
        MessageDigest messageDigest = digestHolder.get();
        // A failed getInstance leaves null in the thread slot, so a later call on the same thread
        // retries the lookup.
        if (messageDigest == null) {
            try {
                messageDigest = java.security.MessageDigest.getInstance(
                        StringDecoder.decode(""));
            } catch (NoSuchAlgorithmException ex) {
            } catch (NullPointerException ex) {
            }
            digestHolder.set(messageDigest);
        } else {
            messageDigest.reset();
        }

        String result = null;
        if (messageDigest != null) {
            // The digest input comes from toUtf16Bytes, so changing that encoding would change
            // every derived table, column and key name, and existing rows would no longer be found
            // under the new names.
            byte[] digested = messageDigest.digest(toUtf16Bytes(input));
            result = encodeHex(HASH_PREFIX, digested);

            synchronized (cache) {
                cache.put(input, result);
            }
        }

        return result;
    }

    /** Digest of {@code bytes} in hex after {@code prefix}; null when the digest is not available. */
    public static String hash(char prefix, byte[] bytes) {
        // Unlike hash(String), a NullPointerException from the lookup is not caught here, and the
        // result is never cached.
        MessageDigest messageDigest = digestHolder.get();
        if (messageDigest == null) {
            try {
                messageDigest = MessageDigest.getInstance(StringDecoder.decode(""));
            } catch (NoSuchAlgorithmException ex) {
                return null;
            }
            digestHolder.set(messageDigest);
        } else {
            messageDigest.reset();
        }
        return encodeHex(prefix, messageDigest.digest(bytes));
    }

    /**
     * Falls back to java.util.Random when getSecureRandom returns null; a negative count throws
     * NegativeArraySizeException.
     */
    public static byte[] randomBytes(int count) {
        byte result[] = new byte[count];
        final SecureRandom secureRandom = getSecureRandom();
        if (secureRandom != null) {
            secureRandom.nextBytes(result);
        } else {
            new Random().nextBytes(result);
        }
        return result;
    }

    public static byte[] toFixedBytes(String input, int expectedLength) {
        if (input == null) return null;

        byte[] result = new byte[expectedLength];

        // Skips the first character of the input, pads with zeros
        int length = input.length() >= expectedLength + 1 ? expectedLength : (input.length() - 1);
        // length is the number of characters after the first, capped at expectedLength. For
        // example, "a1234" with 3 gives '1','2','3', and "ab" with 4 gives 'b',0,0,0. An empty
        // string gives a length of -1, so the result is all zeros. Each char keeps only its low
        // byte.
        for (int i = 0; i < expectedLength; i++) {
            if (i < length) {
                result[i] = (byte) input.charAt(i + 1);
            } else {
                result[i] = 0;
            }
        }
        return result;
    }

    /**
     * Synchronized so only one instance is built; if construction throws NullPointerException the
     * field stays null and the next call tries again.
     */
    private static synchronized SecureRandom getSecureRandom() {
        if (secureRandom == null) {
            try {
                secureRandom = new SecureRandom();
            } catch (NullPointerException ex) {
            }
        }

        return secureRandom;
    }

    /**
     * Writes each char low byte first, then high byte, which is UTF-16LE with no byte-order mark:
     * 'A' (0x0041) becomes 0x41, 0x00.
     */
    private static byte[] toUtf16Bytes(String input) {
        char[] chars = input.toCharArray();
        byte bytes[] = new byte[chars.length * 2];
        for (int i = 0; i < chars.length; i++) {
            byte twoBytes = (byte) chars[i];
            bytes[i + i] = twoBytes;
            bytes[i + i + 1] = (byte) (chars[i] >> 8);
        }
        return bytes;
    }

    /**
     * Password-based derivation settings read by PasswordUnlocker.deriveKey and isAvailable;
     * saltBytes sizes new salts, and cipherTransformation is also what SessionCipher uses.
     */
    public static class KdfConfig {
        public static final String kdfAlgorithm = StringDecoder.decode("");
        public static final String cipherTransformation = StringDecoder.decode("");
        public static final int iterations = 37;
        public static final int keyBits = 128;
        public static final int saltBytes = 32;
    }

    /**
     * keyAlgorithm names the key type for SecretKeySpec and KeyGenerator in PasswordUnlocker;
     * keySizeBits sets the size of the generated session keys.
     */
    public static class KeyConfig {
        public static final String keyAlgorithm = StringDecoder.decode("");
        public static final int keySizeBits = 128;
        public static final String cipherTransformation = StringDecoder.decode("");
    }
}
