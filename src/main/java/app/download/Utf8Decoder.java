package app.download;

import java.io.UTFDataFormatException;

/** Decodes modified UTF-8 (the {@code DataInput.readUTF} form). */
public final class Utf8Decoder {
    private Utf8Decoder() {
    }

    public static String decode(byte[] in, char[] out, int offset, int utfLen) throws UTFDataFormatException {
        int count = 0;
        int s = offset;
        int end = offset + utfLen;
        while (s < end) {
            int a = in[s++] & 0xff;
            if (a < 0x80) {
                out[count++] = (char) a;
            } else if ((a & 0xe0) == 0xc0) {
                if (s >= end) {
                    throw new UTFDataFormatException("bad second byte at " + s);
                }
                int b = in[s++] & 0xff;
                if ((b & 0xc0) != 0x80) {
                    throw new UTFDataFormatException("bad second byte at " + (s - 1));
                }
                out[count++] = (char) (((a & 0x1f) << 6) | (b & 0x3f));
            } else if ((a & 0xf0) == 0xe0) {
                if (s + 1 >= end) {
                    throw new UTFDataFormatException("bad third byte at " + (s + 1));
                }
                int b = in[s++] & 0xff;
                int c = in[s++] & 0xff;
                if ((b & 0xc0) != 0x80 || (c & 0xc0) != 0x80) {
                    throw new UTFDataFormatException("bad second or third byte at " + (s - 2));
                }
                out[count++] = (char) (((a & 0x0f) << 12) | ((b & 0x3f) << 6) | (c & 0x3f));
            } else {
                throw new UTFDataFormatException("bad byte at " + (s - 1));
            }
        }
        return new String(out, 0, count);
    }
}
