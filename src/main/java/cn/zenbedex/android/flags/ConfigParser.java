package cn.zenbedex.android.flags;

import cn.zenbedex.android.core.crypto.CryptoUtil;
import cn.zenbedex.android.state.DeviceHost;

import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.security.PublicKey;

import javax.crypto.KeyAgreement;

/**
 * Opens the policy payload of a key exchange: one side's private key and the other's public key
 * agree on a secret (ECDH), and the payload is the SDK's cipher text (CryptoUtil) under it. A
 * payload that does not open gives an empty policy.
 */
public class ConfigParser {

    public static DeviceHost exchange(String payload, PublicKey publicKey, PrivateKey privateKey, String version) {
        try {
            KeyAgreement agreement = KeyAgreement.getInstance("ECDH");
            agreement.init(privateKey);
            agreement.doPhase(publicKey, true);
            byte[] policy = CryptoUtil.decrypt(payload.getBytes(StandardCharsets.UTF_8), agreement.generateSecret());
            if (policy != null) {
                return new ConfigHolder(new String(policy, StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
        }
        return new ConfigHolder();
    }
}
