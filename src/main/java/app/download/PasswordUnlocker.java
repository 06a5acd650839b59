/*
 * Unlocks the store with a password and hands out per-session ciphers. isAvailable loads or
 * creates a salt in the TableStore and derives a key from the password. It then sets up the base
 * cipher through init and wipes the password. openSession and hasStoredKey rely on the encrypt and
 * decrypt of that base cipher, so isAvailable has to succeed first. openSession keeps one random
 * key per params string, stored encrypted under the password key, and wraps it in a SessionCipher.
 */
package app.download;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

import app.ads.StringDecoder;

public class PasswordUnlocker extends BaseCipher {
    private final TableStore store;
    private String userName;
    private char[] password;

    public PasswordUnlocker(String userName, TableStore store, char[] password) {
        this.userName = userName;
        this.password = password;
        this.store = store;
    }

    /**
     * Wraps raw bytes, here a decrypted session key, as a key of KeyConfig.keyAlgorithm.
     */
    private SecretKey makeAesKey(byte[] key) {
        return new SecretKeySpec(key, CryptoUtils.KeyConfig.keyAlgorithm);
    }

    /**
     * Uses PBE derivation with KdfConfig's iteration count and key size. The derived bytes are
     * rewrapped under KeyConfig.keyAlgorithm so that ciphers of that algorithm accept the key. Any
     * failure is printed and gives null.
     */
    private static SecretKey deriveKey(char[] password, byte[] salt) {

        SecretKeySpec secretKeySpec = null;
        try {
            final PBEKeySpec keySpec = new PBEKeySpec(
                    password, salt, CryptoUtils.KdfConfig.iterations, CryptoUtils.KdfConfig.keyBits);

            final SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(CryptoUtils.KdfConfig.kdfAlgorithm);

            SecretKey tempKey = keyFactory.generateSecret(keySpec);

            secretKeySpec = new SecretKeySpec(tempKey.getEncoded(), CryptoUtils.KeyConfig.keyAlgorithm);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return secretKeySpec;
    }

    @Override
    public boolean isAvailable() {
        SecretKey secretKey = null;

        // The salt is stored under a hash of the user name, so the same user and password derive
        // the same key on every run. A fresh 32-byte salt is saved only when none exists. Failing
        // to save it returns false, because a key from an unsaved salt could not be derived again.
        byte[] kdfSalt = store.getBlob(CryptoUtils.hash(userName + StringDecoder.decode("")));
        if (kdfSalt == null) {
            kdfSalt = CryptoUtils.randomBytes(CryptoUtils.KdfConfig.saltBytes);
            if (store.insertBlob(CryptoUtils.hash(userName + StringDecoder.decode("")), kdfSalt) <= 0) {
                return false;
            }
        }

        secretKey = deriveKey(this.password, kdfSalt);
        if (secretKey == null) {
            return false;
        }

        // Two separate Cipher objects, one for each direction, built from the same transformation.
        Cipher cipher = BaseCipher.getCipher(CryptoUtils.KdfConfig.cipherTransformation);
        Cipher decrypt = BaseCipher.getCipher(CryptoUtils.KdfConfig.cipherTransformation);
        if (cipher == null || decrypt == null) {
            return false;
        }

        super.init(secretKey, cipher, decrypt);

        // Runs only after init succeeds, so an attempt that fails earlier keeps the password for
        // another call.
        ArrayUtils.wipe(password);
        password = null;

        return true;
    }

    private SecretKey generateKey() {
        SecretKey secretKey = null;
        try {
            final KeyGenerator keyGenerator = KeyGenerator.getInstance(CryptoUtils.KeyConfig.keyAlgorithm);
            keyGenerator.init(CryptoUtils.KeyConfig.keySizeBits);
            secretKey = keyGenerator.generateKey();
        } catch (Exception ignored) {
        }

        return secretKey;
    }

    public SessionCipher openSession(String params) {
        SecretKey secretKey = null;

        // Refuses to run on the main thread, because the lookup below always reads the database.
        ThreadUtil2.assertNotMainThread();

        // The key id is a hash of params. toFixedBytes(keyBlob, 16) takes the 16 characters after
        // the hash prefix, so encrypt and decrypt for the same params always get the same 16
        // bytes.
        String keyBlob = CryptoUtils.hash(params + StringDecoder.decode(""));
        byte[] aesBlob = store.getBlob(keyBlob);
        if (aesBlob == null) {

            // On first use of params, a new random key is encrypted under the password key and
            // stored, then returned. If the insert fails, null is returned, so no session runs on
            // a key that was not saved.
            secretKey = generateKey();
            if (secretKey == null) {
                return null;
            }

            byte[] keyBytes = encrypt(secretKey.getEncoded(), CryptoUtils.toFixedBytes(keyBlob, 16));
            if (keyBytes == null) {
                return null;
            }

            if (store.insertBlob(keyBlob, keyBytes) <= 0) {
                return null;
            }
        } else {

            // Later calls decrypt the stored bytes back into the same key, so every session for
            // the same params gets the same key.
            byte[] keyBytes = decrypt(aesBlob, CryptoUtils.toFixedBytes(keyBlob, 16));
            if (keyBytes == null) {
                return null;
            }
            secretKey = makeAesKey(keyBytes);
            if (secretKey == null) {
                return null;
            }

        }

        // Returns null when the session's ciphers cannot be built.
        SessionCipher aesCipher = new SessionCipher(secretKey);
        if (!aesCipher.isAvailable()) {
            return null;
        }
        return aesCipher;
    }

    /**
     * Works on a stored format version. On the first call it encodes VERSION with KeyCodec,
     * encrypts it, stores it under a hash of the user name and returns true. After that it returns
     * true only when the stored bytes decrypt and decode to VERSION (1), and false when decrypt
     * gives null or another value.
     */
    public boolean hasStoredKey() {
        byte[] dbAppVersionBytes = store.getBlob(CryptoUtils.hash(userName + StringDecoder.decode("")));
        byte[] encrypted = null;

        if (dbAppVersionBytes == null) {
            encrypted = encrypt(KeyCodec.encode(CryptoUtils.VERSION), CryptoUtils.toFixedBytes(CryptoUtils.hash(userName + StringDecoder.decode("")), 16));
            if (store.insertBlob(CryptoUtils.hash(userName + StringDecoder.decode("")), encrypted) <= 0) {
                return false;
            }
            return true;
        } else {
            encrypted = decrypt(dbAppVersionBytes, CryptoUtils.toFixedBytes(CryptoUtils.hash(userName + StringDecoder.decode("")), 16));

            if (encrypted == null) {
                return false;
            }

            int dbAppVersion = KeyCodec.decode(encrypted);
            if (dbAppVersion == CryptoUtils.VERSION) {
                return true;
            }

            return false;
        }
    }
}
