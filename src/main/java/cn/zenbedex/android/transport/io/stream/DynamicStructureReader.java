/*
 * Fills tag and value from one ELF32 dynamic entry, using the byte order the parsed file header
 * gives.
 */
package cn.zenbedex.android.transport.io.stream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads the ELF32 dynamic entry at begin + index * 8.
 */
public class DynamicStructureReader extends DynamicStructure {
    public DynamicStructureReader(ElfInput input, FileHeaderReader header, long begin, int index) throws IOException {
        // An ELF32 entry is two 4-byte words, so index 3 starts 24 bytes past begin.
        long off = begin + index * 8;
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        tag = input.readWord(bb, off);
        value = input.readWord(bb, off + 4);
    }
}
