/*
 * Reads one entry from a table that starts at offset. Each entry is 8 bytes: a 32-bit tag followed
 * by a 32-bit value, decoded in the byte order the header names.
 */
package app.ads;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSegmentImpl extends ElfFile.ElfSegment {
    public ElfSegmentImpl(RandomAccessReader reader, ElfFile.ElfHeader header,
            long offset, int index) throws IOException {
        // For example, entry index 3 in a table at offset 100 starts at byte 124.
        long off = offset + index * 8;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        reader.read(buffer,
                off, 4);
        // The mask keeps the field unsigned, so bytes FF FF FF FF, read as int -1, become
        // 4294967295.
        this.tag = (long) (buffer.getInt()) & 0xffffffffL;
        reader.read(buffer,
                off + 4, 4);
        this.value = (long) (buffer.getInt()) & 0xffffffffL;
    }
}
