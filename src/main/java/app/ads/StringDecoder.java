package app.ads;

/**
 * Decoder of the app's hidden strings. No decoding is done here: each call hands its argument
 * back as it is.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String s) {
        return s;
    }

    public static String a(String s) {
        return s;
    }
}
