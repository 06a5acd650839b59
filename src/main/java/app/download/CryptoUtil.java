/*
 * Provides static encryption and hashing helpers for upload: encrypting text with a base64 public
 * key, with raw key bytes, or with a base64 secret key, and hex-encoding a digest. Ciphers and the
 * key factory are created lazily and cached in static fields. Every public method is synchronized
 * on the class, which is the only access path to those shared objects. Encrypted bytes are
 * returned as lowercase hex.
 */
package app.download;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtil {
    private static final String TAG = app.ads.StringDecoder.decode("");
    /**
     * Shared across calls; the synchronized methods that call the getters keep it from being used
     * by two threads at once.
     */
    private static Cipher decryptCipher = null;
    private static Cipher encryptCipher = null;
    private static KeyFactory keyFactory = null;

    // --- public methods
    // public key
    public synchronized static String encryptWithPublicKey(String plaintext, String b64PublicKey) {

        // Returns plaintext unchanged when it is null or only whitespace.
        String ciphertext = plaintext;

        try {

            ciphertext = plaintext;

            // trim().length() != 0 means a string of spaces counts as empty.
            if (plaintext != null && plaintext.trim().length() != 0) {

                // decode public key, build key object
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64Codec.decode(b64PublicKey.getBytes()));
                // The key string must be base64 of an X.509-encoded public key.
                PublicKey sshPublicKey = getKeyFactory().generatePublic(keySpec);

                // encrypt with the public key
                Cipher cipher = getPublicKeyCipher();
                cipher.init(Cipher.ENCRYPT_MODE, sshPublicKey);
                byte[] encrypted = cipher.doFinal(plaintext.getBytes(app.ads.StringDecoder.decode("")));
                // Hex encoding lets the result be stored as text.
                ciphertext = toHexString(encrypted);
            }
        } catch (Exception e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        }

        // return it
        return ciphertext;

    }

    // secret key
    public synchronized static String encryptWithSecretKey(String plaintext, byte[] key) {

        // Same flow as encryptWithEncodedKey, but takes the key bytes directly.
        String ciphertext = plaintext;

        try {

            ciphertext = plaintext;

            if (plaintext != null && plaintext.trim().length() != 0) {

                // The key length must suit the cipher algorithm, or init fails.
                SecretKeySpec skeySpec = new SecretKeySpec(key, app.ads.StringDecoder.decode(""));

                // encrypt with provided key
                Cipher cipher = getSecretKeyCipher();
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                byte[] encrypted = cipher.doFinal(plaintext.getBytes(app.ads.StringDecoder.decode("")));
                ciphertext = toHexString(encrypted);
            }
        } catch (Exception e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        }

        // return it
        return ciphertext;

    }

    /**
     * Returns the hex digest of the bytes, or an empty string when the algorithm is unavailable or
     * the input is null.
     */
    public synchronized static String digestHex(byte[] text) {

        try {

            MessageDigest digest = MessageDigest.getInstance(app.ads.StringDecoder.decode(""));
            digest.update(text);

            return toHexString(digest.digest());

        } catch (NoSuchAlgorithmException e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        } catch (NullPointerException e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        }

        // Reached only through the two catch blocks.
        return "";

    }

    // encrypt with b64 string
    public synchronized static String encryptWithEncodedKey(String plaintext, String b64KeyStr) {

        // Used by upload for the event tag. Null or blank plaintext is returned unchanged.
        String ciphertext = plaintext;

        try {

            ciphertext = plaintext;

            if (plaintext != null && plaintext.trim().length() != 0) {

                // The key string is base64-decoded to raw bytes before use.
                byte[] secretKey = Base64Codec.decode(b64KeyStr.getBytes());
                SecretKeySpec skeySpec = new SecretKeySpec(secretKey, app.ads.StringDecoder.decode(""));

                // encrypt with provided key
                Cipher cipher = getSecretKeyCipher();
                cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
                byte[] encrypted = cipher.doFinal(plaintext.getBytes(app.ads.StringDecoder.decode("")));
                ciphertext = toHexString(encrypted);
            }
        } catch (Exception e) {

            if (CommonUtils.LOG_ENABLED) app.ads.StringDecoder.decode("");

        }

        // return it
        return ciphertext;

    }

    // --- private methods
    private static String toHexString(byte[] bytes) {

        return String.valueOf(HexCodec.encodeHexLowercase(bytes));
    }

    // lazily creates one shared instance
    private static Cipher getPublicKeyCipher() throws Exception {

            // Lazy creation is not synchronized here; callers hold the class lock.
            if (decryptCipher == null) {

                decryptCipher = Cipher.getInstance(app.ads.StringDecoder.decode(""));

            }

        return decryptCipher;

    }

    private static KeyFactory getKeyFactory() throws Exception {

        if (keyFactory == null) {

            keyFactory = KeyFactory.getInstance(app.ads.StringDecoder.decode(""));

        }

        return keyFactory;
    }

    // lazily creates one shared instance
    private static Cipher getSecretKeyCipher() throws Exception {

            if (encryptCipher == null) {

                encryptCipher = Cipher.getInstance(app.ads.StringDecoder.decode(""));

            }

        return encryptCipher;
    }

}
