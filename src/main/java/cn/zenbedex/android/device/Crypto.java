package cn.zenbedex.android.device;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 * Turns the server's encoded (X.509) EC public key into a key; null when the bytes are no key.
 */
public class Crypto {

    public static PublicKey toPublicKey(byte[] encoded) {
        try {
            return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(encoded));
        } catch (Exception e) {
            return null;
        }
    }
}
