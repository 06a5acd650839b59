/*
 * Defines the container layout that writer and reader share. The header holds a text magic, then
 * the key digest, the encrypted data key and a compression flag, each preceded by an integer MAGIC
 * marker. The trailer holds MAGIC, a checksum, an adjusted length and a text magic. readHeader
 * parses fields in the same order writeHeader writes them and checks every integer marker, so a
 * misaligned or foreign stream throws early. digestPrefix derives the IV from the data key.
 */
package app.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.ads.StringDecoder;

public class FileFormat {

    /**
     * Written before each header field after the text magic, after the last field, and at the
     * start of the trailer.
     */
    public static final int MAGIC = 1635010897;
    public static final String HEADER_MAGIC = StringDecoder.a("");
    public static final String TRAILER_MAGIC = StringDecoder.a("");
    /**
     * Both the IV length used by digestPrefix and the amount added to the trailer's length field.
     */
    public static final int DIGEST_LENGTH = 16;
    /**
     * The bounds between which EncryptedFile.generateKey clamps the data key size.
     */
    public static final int KEY_SIZE_MAX = 256;
    public static final int KEY_SIZE_MIN = 128;
    public static final String KEY_ALGORITHM = StringDecoder.a("");
    public static final String TRANSFORMATION = StringDecoder.a("");
    public static final String SYMMETRIC_ALGORITHM = StringDecoder.a("");
    public static final String KEY_WRAP_TRANSFORMATION = StringDecoder.a("");
    private static final int VERSION = 1;

    public static int readMagic(InputStream stream) throws IOException {
        int magic = StreamIO.readInt(stream);// 4
        if (magic != MAGIC) {
            throw new IOException(StringDecoder.a("") + Integer.toHexString(magic));
        }
        return magic;
    }

    /**
     * Reads a trailer after its magic is checked. The second int must equal the low 32 bits of
     * length, and the third must equal DIGEST_LENGTH + digestLength. A mismatch there throws
     * RuntimeException, while a bad MAGIC throws IOException.
     */
    public static void verifyHeader(InputStream is, long length, long digestLength) throws IOException {
        readMagic(is);
        int len = StreamIO.readInt(is);
        if ((int) length != len) {
            throw new RuntimeException(StringDecoder.a("") + Long.toHexString(length) + StringDecoder.a("") + Long.toHexString(len));
        }
        int digestLen = StreamIO.readInt(is);
        if (DIGEST_LENGTH + digestLength != digestLen) {
            throw new RuntimeException(StringDecoder.a("") + digestLength + StringDecoder.a("") + digestLen);
        }
        String str = StreamIO.readString(is, TRAILER_MAGIC.length());
        if (!str.equals(TRAILER_MAGIC)) {
            throw new RuntimeException(StringDecoder.a(""));
        }
    }

    public static void writeTrailer(OutputStream stream, long checksum, long length) throws IOException {
        StreamIO.writeInt(stream, MAGIC);// write a magic to trailer header
        // Both values are cast to int, so only their low 32 bits are stored.
        StreamIO.writeInt(stream, (int) checksum);// write checksum to trailer header
        // Stores length plus DIGEST_LENGTH; a length of 5000 is stored as 5016.
        StreamIO.writeInt(stream, (int) length + DIGEST_LENGTH);// write length to
        // trailer header
        StreamIO.writeChars(stream, TRAILER_MAGIC);// write the magic
    }

    public static void writeHeader(OutputStream stream, byte[] keyDigest, byte[] encKey, boolean compressed) throws IOException {
        StreamIO.writeChars(stream, HEADER_MAGIC);// write the magic
        StreamIO.writeInt(stream, MAGIC);// write the magic
        StreamIO.writeBytes(stream, keyDigest);// write the digest
        StreamIO.writeInt(stream, MAGIC); // write the magic
        StreamIO.writeBytes(stream, encKey);// write the encrypted key
        StreamIO.writeInt(stream, MAGIC); // write the magic
        StreamIO.writeBoolean(stream, compressed);// write the original stream is compressed
        StreamIO.writeInt(stream, MAGIC); // write the magic
    }

    /**
     * Returns null for null or empty input, or when the algorithm is unavailable. Otherwise it
     * copies the first DIGEST_LENGTH bytes of the digest, so the algorithm must produce at least
     * that many bytes.
     */
    public static byte[] digestPrefix(byte[] src) {
        if ((src == null) || (src.length == 0)) {
            return null;
        }
        byte[] result = new byte[DIGEST_LENGTH];
        MessageDigest m;
        try {
            m = MessageDigest.getInstance(StringDecoder.a(""));
            m.reset();
            m.update(src);
            byte[] digest = m.digest();
            for (int i = 0; i < DIGEST_LENGTH; i++) {
                result[i] = digest[i];
            }
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        return result;
    }

    /**
     * Reads fields in writeHeader's order, and any missing or wrong MAGIC marker throws.
     */
    public static FileHeader readHeader(InputStream stream) throws Exception {
        int hl = HEADER_MAGIC.length();
        String headerMagic = StreamIO.readString(stream, hl);
        // The integer marker is read before the text magic is compared, so a bad marker throws
        // IOException before the text check can run.
        readMagic(stream);
        if (!headerMagic.equals(HEADER_MAGIC)) {
            throw new RuntimeException(StringDecoder.a("") + headerMagic);
        }
        byte[] keyDigestBytes = StreamIO.readBytes(stream);
        readMagic(stream);
        byte[] encKey = StreamIO.readBytes(stream);
        readMagic(stream);
        boolean compressed = StreamIO.readBoolean(stream);
        readMagic(stream);
        FileHeader header = new FileHeader();
        header.magic = headerMagic;
        header.wrappedKey = encKey;
        header.keyDigestBytes = keyDigestBytes;
        header.compressed = compressed;
        if (DebugConfig.enabled) {
            DebugLog.log(StringDecoder.a(""));
        }
        return header;
    }

    public static class FileHeader {
        public String magic;
        public byte[] wrappedKey;
        public byte[] keyDigestBytes;
        public boolean compressed;
    }
}
