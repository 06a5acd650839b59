/*
 * Reads the fixed ELF32 file header fields into the inherited ElfHeader fields through ElfInput,
 * using the byte order the caller gives. It then acts as a factory, passing its shared input and
 * itself to the section, program and dynamic readers. The constructor must finish before any open
 * call, because those readers depend on the offsets and sizes read here.
 */
package cn.zenbedex.android.transport.io.stream;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * ELF32 文件头解析reader定义
 *
 */
public class FileHeaderReader extends ElfHeader {

    private final ElfInput input;

    public FileHeaderReader(boolean bigEndian, ElfInput input) throws IOException {
        this.bigEndian = bigEndian;
        this.input = input;

        // One 4-byte buffer, set to the file's byte order, is reused for every half and word read.
        ByteBuffer bb = ByteBuffer.allocate(4);
        bb.order(bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // 按 ELF32 文件头中各字段的偏移读取
        type = input.readHalf(bb, 16L);
        programHeaderOffset = input.readWord(bb, 28L);
        sectionHeaderOffset = input.readWord(bb, 32L);

        // Offsets 42 to 50 hold the entry sizes and counts of both header tables and the index of
        // the section-name section.
        programHeaderEntrySize = input.readHalf(bb, 42L);
        programHeaderCount = input.readHalf(bb, 44L);
        sectionHeaderEntrySize = input.readHalf(bb, 46L);
        sectionHeaderCount = input.readHalf(bb, 48L);
        sectionNameIndex = input.readHalf(bb, 50L);

    }


    @Override
    public SectionHeader open(int i) throws IOException {
        return new SectionHeaderReader(input, this, i);
    }

    @Override
    public ProgramHeader open(long begin) throws IOException {
        return new ProgramHeaderReader(input, this, begin);
    }

    @Override
    public DynamicStructure open(long begin, int size) throws IOException {
        return new DynamicStructureReader(input, this, begin, size);
    }
}
