/*
 * Holds one secret key with separate encrypt and decrypt Cipher objects that are set through init.
 * Each operation is run with the IV passed to that call, and subclasses decide whether the cipher
 * is available. Both directions go through one private helper, which turns a missing cipher,
 * missing input or any cipher failure into a null result.
 */
package app.download;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/** A key with an encrypt and a decrypt cipher; each call takes its 16-byte IV. */
public abstract class BaseCipher {
    protected SecretKey key;
    private Cipher encryptCipher;
    private Cipher decryptCipher;

    /**
     * Returns null instead of throwing when the transformation is unsupported, so callers must
     * check the result before passing it to init.
     */
    public static Cipher getCipher(String transformation) {
        try {
            return Cipher.getInstance(transformation);
        } catch (Exception e) {
            return null;
        }
    }

    public void init(SecretKey key, Cipher encryptCipher, Cipher decryptCipher) {
        this.key = key;
        this.encryptCipher = encryptCipher;
        this.decryptCipher = decryptCipher;
    }

    public abstract boolean isAvailable();

    public byte[] encrypt(byte[] data, byte[] iv) {
        return run(encryptCipher, Cipher.ENCRYPT_MODE, data, iv);
    }

    public byte[] decrypt(byte[] data, byte[] iv) {
        return run(decryptCipher, Cipher.DECRYPT_MODE, data, iv);
    }

    private byte[] run(Cipher cipher, int mode, byte[] data, byte[] iv) {
        if (cipher == null || data == null || iv == null) {
            return null;
        }
        // Locking on the cipher keeps concurrent callers from re-initialising the shared, stateful
        // Cipher between its init and doFinal calls.
        synchronized (cipher) {
            try {
                cipher.init(mode, key, new IvParameterSpec(iv));
                return cipher.doFinal(data);
            } catch (Exception e) {
                return null;
            }
        }
    }
}
