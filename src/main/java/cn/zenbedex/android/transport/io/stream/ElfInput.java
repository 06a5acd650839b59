/*
 * Reads at an explicit offset with FileChannel's positional read, which leaves the channel's own
 * position alone. Callers pass a buffer already set to the file's byte order.
 */
package cn.zenbedex.android.transport.io.stream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Reads ELF halves (2 bytes) and words (4 bytes) at a file offset, in the buffer's byte order.
 */
public class ElfInput {
    private final FileChannel channel;

    public ElfInput(FileChannel channel) {
        this.channel = channel;
    }

    /**
     * bb needs a capacity of at least length, or setting the limit throws.
     */
    private void read(ByteBuffer bb, long offset, int length) throws IOException {
        bb.position(0);
        bb.limit(length);
        // A positional read may return fewer bytes than asked, so it retries at the advanced
        // offset; end of file before length bytes throws.
        while (bb.hasRemaining()) {
            if (channel.read(bb, offset + bb.position()) == -1) {
                throw new IOException("end of file at " + offset);
            }
        }
        bb.position(0);
    }

    public int readHalf(ByteBuffer bb, long offset) throws IOException {
        read(bb, offset, 2);
        // The mask makes the value unsigned: bytes ff ff give 65535, not -1.
        return bb.getShort() & 0xffff;
    }

    public long readWord(ByteBuffer bb, long offset) throws IOException {
        read(bb, offset, 4);
        // The long mask keeps words above 0x7fffffff positive: 0xffffffff gives 4294967295.
        return bb.getInt() & 0xffffffffL;
    }
}
