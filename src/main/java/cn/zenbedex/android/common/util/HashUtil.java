package cn.zenbedex.android.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Digest of a text (SHA-256, lower-case hex), as the key-exchange reply's hash is checked.
 */
public class HashUtil {

    public static String hash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(Integer.toHexString(b & 0xFF | 0x100).substring(1));
            }
            return builder.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
