package app.download;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.zip.Adler32;
import java.util.zip.GZIPInputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reads what {@link EncryptedFile} writes: header, data offset, the AES data (gzip inside when
 * the header says so) and the trailer with the checksum and length of all bytes before it.
 */
public class CipherFileReader {

    /** Decrypts the file at {@code encryptedPath} into {@code rawPath}. */
    public boolean decryptFile(String rawPath, String encryptedPath, Key key) throws Exception {
        java.io.File encrypted = new java.io.File(encryptedPath);
        InputStream in = new FileInputStream(encrypted);
        OutputStream out = new FileOutputStream(rawPath);
        try {
            return decrypt(in, encrypted.length(), out, key);
        } finally {
            EncryptedFile.closeQuietly(in);
            EncryptedFile.closeQuietly(out);
        }
    }

    /** Decrypts {@code length} bytes of {@code in}; the data key is unwrapped with {@code key}. */
    public boolean decrypt(InputStream in, long length, OutputStream out, Key key) throws Exception {
        Cipher keyCipher = EncryptedFile.initCipher(false, key);
        if (keyCipher == null) {
            return false;
        }
        return decryptStream(in, (int) length, out, keyCipher, EncryptedFile.newCipher(), null);
    }

    /**
     * Decrypts {@code length} bytes of {@code in}. The data key is {@code dataKey}, or, when that is
     * null, the header's wrapped key unwrapped by {@code keyCipher} (set up for decryption).
     */
    public boolean decryptStream(InputStream in, int length, OutputStream out, Cipher keyCipher,
            Cipher dataCipher, byte[] dataKey) throws Exception {
        if (dataCipher == null) {
            return false;
        }
        byte[] all = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(all, read, length - read);
            if (n < 0) {
                throw new IOException("truncated");
            }
            read += n;
        }
        int trailerLength = 12 + FileFormat.TRAILER_MAGIC.length();
        int dataEnd = length - trailerLength;
        ByteArrayInputStream headerIn = new ByteArrayInputStream(all, 0, dataEnd);
        FileFormat.FileHeader header = FileFormat.readHeader(headerIn);
        int dataStart = StreamIO.readInt(headerIn);
        if (dataStart < 0 || dataStart > dataEnd) {
            return false;
        }
        Adler32 checksum = new Adler32();
        checksum.update(all, 0, dataEnd);
        FileFormat.verifyHeader(new ByteArrayInputStream(all, dataEnd, trailerLength),
                checksum.getValue(), dataEnd);
        if (dataKey == null) {
            dataKey = keyCipher.doFinal(header.wrappedKey);
        }
        dataCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(dataKey, FileFormat.SYMMETRIC_ALGORITHM),
                new IvParameterSpec(FileFormat.digestPrefix(dataKey)));
        InputStream data = new CipherInputStream(
                new ByteArrayInputStream(all, dataStart, dataEnd - dataStart), dataCipher);
        if (header.compressed) {
            data = new GZIPInputStream(data);
        }
        ByteArrayOutputStream plain = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = data.read(buffer)) > 0) {
            plain.write(buffer, 0, n);
        }
        plain.writeTo(out);
        out.flush();
        return true;
    }
}
