/*
 * Holds two global debug switches and an MD5 hex helper, which HashUtil and DeviceInfo2 use.
 */
package app.download;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class CommonUtils {
    public static boolean DEBUG = false;
    public static boolean LOG_ENABLED = false;

    private CommonUtils() {
    }

    /** Lower-case hex MD5 of the UTF-8 bytes of {@code text}. */
    public static String md5Hex(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return HexCodec.encodeHexString(md.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            // Any failure, including a null text, yields an empty string rather than an exception.
            return "";
        }
    }
}
