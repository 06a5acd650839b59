/*
 * Declares a signing contract whose sign, verify and key-generation methods all return untyped
 * Object results.
 */
package cn.zenbedex.android.crypto;

import java.security.PrivateKey;
import java.security.PublicKey;

/**
 * 签名器接口
 */
public interface Signer {

    /**
     * 签名
     */
    Object sign(byte[] data);

    Object generateKey(PrivateKey privateKey, PublicKey publicKey);

    Object generateKey();

    /**
     * 验签
     */
    Object verify(byte[] data);
}
