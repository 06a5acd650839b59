/*
 * Cipher for one session key from PasswordUnlocker.openSession; the constructor only stores the
 * key, and isAvailable must run to build the encrypt and decrypt ciphers with KdfConfig's
 * transformation.
 */
package app.download;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

public class SessionCipher extends BaseCipher {

    public SessionCipher(SecretKey key) {
        this.key = key;
    }

    @Override
    public boolean isAvailable() {
        Cipher cipher = BaseCipher.getCipher(CryptoUtils.KdfConfig.cipherTransformation);
        Cipher decrypt = BaseCipher.getCipher(CryptoUtils.KdfConfig.cipherTransformation);
        if (cipher == null || decrypt == null) {
            return false;
        }
        super.init(key, cipher, decrypt);
        return true;
    }
}
