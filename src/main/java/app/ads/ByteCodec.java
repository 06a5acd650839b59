package app.ads;

/** Decoder of a hidden constant; missing, so it hands back what it gets. */
public final class ByteCodec {
    private ByteCodec() {
    }

    public static byte[] decode(String text) {
        return StringCodec.decode(text);
    }
}
