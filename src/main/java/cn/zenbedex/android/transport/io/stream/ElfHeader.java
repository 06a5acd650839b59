/*
 * Subclasses fill these fields from the file header. The three open overloads differ only by
 * parameter types, so an int argument opens a section header, a long opens a program header, and
 * long plus int opens a dynamic entry.
 */
package cn.zenbedex.android.transport.io.stream;

import java.io.IOException;

/**
 * ELF 文件头字段，以及打开节头、程序头和动态段的入口
 */
public abstract class ElfHeader {
    /**
     * Readers set their buffers' byte order from this.
     */
    public boolean bigEndian;
    public int type;
    public long programHeaderOffset;
    public long sectionHeaderOffset;
    public int programHeaderEntrySize;
    public int programHeaderCount;
    public int sectionHeaderEntrySize;
    public int sectionHeaderCount;
    public int sectionNameIndex;

    public abstract SectionHeader open(int i) throws IOException;

    public abstract ProgramHeader open(long begin) throws IOException;

    public abstract DynamicStructure open(long begin, int size) throws IOException;
}
