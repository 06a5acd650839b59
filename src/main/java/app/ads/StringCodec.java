package app.ads;

import android.text.TextUtils;

/**
 * The SDK's codec for its hidden strings. Its decoder is missing: like StringDecoder it hands back
 * what it gets, so hidden strings stay hidden.
 */
public final class StringCodec {
    private StringCodec() {
    }

    public static byte[] decode(String text) {
        return text == null ? null : text.getBytes();
    }

    /** True for a non-empty string. */
    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text);
    }
}
