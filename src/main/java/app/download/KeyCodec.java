/*
 * Converts an int to four big-endian bytes and back again.
 */
package app.download;

/** An int as 4 big-endian bytes and back. */
public final class KeyCodec {
    private KeyCodec() {
    }

    public static byte[] encode(int value) {
        // For example, 258 becomes {0, 0, 1, 2}.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    public static int decode(byte[] data) {
        if (data == null || data.length != 4) {
            // Null input, or input of any length other than four, yields -1.
            return -1;
        }
        return ((data[0] & 0xff) << 24) | ((data[1] & 0xff) << 16) | ((data[2] & 0xff) << 8) | (data[3] & 0xff);
    }
}
