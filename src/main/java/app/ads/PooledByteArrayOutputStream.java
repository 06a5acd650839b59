/*
 * A ByteArrayOutputStream whose backing array is borrowed from a ByteArrayPool. The array is
 * handed back to the pool when it is replaced, closed or finalized.
 */
package app.ads;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

// 从缓冲池获取并归还内部缓冲区的 ByteArrayOutputStream
public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private static final int DEFAULT_SIZE = 256;
    private final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool) {
        this(pool, DEFAULT_SIZE);
    }

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // Buffers start at no less than 256 bytes; a requested size of 100 still asks the pool for
        // 256.
        this.buf = pool.getBuffer(Math.max(size, DEFAULT_SIZE));
    }

    // 容量不足时从缓冲池取一个两倍大小的新缓冲区，并归还旧缓冲区
    private void ensureCapacity(int minCapacity){
        // Example: with count 250 and a 256-byte buffer, writing 10 bytes needs 260, so a 520-byte
        // buffer is requested and the 250 bytes are copied into it.
        if (count + minCapacity <= buf.length) return;
        byte[] newBuffer = pool.getBuffer((count + minCapacity) * 2);
        System.arraycopy(buf, 0, newBuffer, 0, count);
        pool.returnBuffer(buf);
        buf = newBuffer;
    }

    @Override
    public void close() throws IOException {
        pool.returnBuffer(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.returnBuffer(buf);
    }
    @Override
    public synchronized void write(int oneByte) {
        ensureCapacity(1);
        super.write(oneByte);
    }
    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        // Growing the buffer here first means the superclass write finds enough room and never
        // grows the array itself.
        ensureCapacity(len);
        super.write(buffer, offset, len);
    }
}
