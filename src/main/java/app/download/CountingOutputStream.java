package app.download;

import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.Adler32;

/**
 * Counts the bytes written and keeps a running checksum of them. {@link #close()} leaves the
 * wrapped stream open: the trailer is written through this stream after the cipher stream above
 * it was closed, and the owner closes the wrapped stream itself.
 */
public class CountingOutputStream extends OutputStream {
    private final OutputStream out;
    private final Adler32 checksum = new Adler32();
    private long count;

    public CountingOutputStream(OutputStream out) {
        this.out = out;
    }

    @Override
    public void write(int b) throws IOException {
        out.write(b);
        checksum.update(b);
        count++;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        out.write(b, off, len);
        checksum.update(b, off, len);
        count += len;
    }

    @Override
    public void flush() throws IOException {
        out.flush();
    }

    @Override
    public void close() throws IOException {
        out.flush();
    }

    public long getCount() {
        return count;
    }

    public long getChecksum() {
        return checksum.getValue();
    }

    public void finish() {
        try {
            out.flush();
        } catch (IOException e) {
        }
    }
}
