package app.ads;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

/**
 * The SDK's decoder of its hidden strings. Like StringDecoder it decodes nothing: decode hands
 * back the bytes of the string it is given.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static byte[] decode(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    /** True for a non-empty string. */
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text);
    }
}
