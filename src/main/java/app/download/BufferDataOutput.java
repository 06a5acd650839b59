package app.download;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/** An output stream that writes into a range of a caller's byte array. */
public class BufferDataOutput extends OutputStream {
    private byte[] buffer;
    private final int offset;
    private final int end;
    private int position;

    public BufferDataOutput(byte[] buffer, int offset, int length) {
        this.buffer = buffer;
        this.offset = offset;
        this.end = offset + length;
        this.position = offset;
    }

    @Override
    public void write(int b) throws IOException {
        if (buffer == null || position >= end) {
            throw new IOException("buffer full");
        }
        buffer[position++] = (byte) b;
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (buffer == null || len > end - position) {
            throw new IOException("buffer full");
        }
        System.arraycopy(b, off, buffer, position, len);
        position += len;
    }

    /** Number of bytes written. */
    public int getPosition() {
        return position - offset;
    }

    /** Lets go of the buffer; later writes fail. The written bytes stay. */
    public void release(byte[] buffer) {
        if (this.buffer == buffer) {
            this.buffer = null;
        }
    }
}
