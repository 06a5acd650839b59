/*
 * Thin static wrappers over Android's Base64 decoder: the byte-array overload always uses the
 * DEFAULT flags, while the string overload takes the caller's flags.
 */
package app.download;

import android.util.Base64;

/** Base64 decoding over {@link android.util.Base64}. */
public final class Base64Codec {
    private Base64Codec() {
    }

    public static byte[] decode(byte[] input) {
        return Base64.decode(input, Base64.DEFAULT);
    }

    public static byte[] decode(String input, int flags) {
        return Base64.decode(input, flags);
    }
}
