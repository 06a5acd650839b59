/*
 * Checks FileHeaderReader over ElfInput, which reads ELF headers through a file channel. One test
 * reads a real executable on the host. The other writes an 80-byte little-endian ELF32 header
 * followed by one dynamic entry, reads each field back, and then opens the entry with header.open.
 */
package cn.zenbedex.android.transport.io.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FileHeaderReaderTest {

    /** Reads the header of a real ELF file (/bin/ls); the type field sits at 16 in both classes. */
    @Test
    public void readsTheHeaderOfARealElfFile() throws Exception {
        try (RandomAccessFile raf = new RandomAccessFile(new File("/bin/ls"), "r")) {
            // Byte 5 of the ELF ident is the data encoding, and 2 means big-endian. The length
            // check keeps a file shorter than six bytes little-endian.
            boolean bigEndian = raf.length() > 5 && readByte(raf, 5) == 2;
            // The caller passes the byte order in; the reader is not asked to work it out.
            FileHeaderReader header = new FileHeaderReader(bigEndian, new ElfInput(raf.getChannel()));
            // ET_EXEC (2) or ET_DYN (3, position-independent executables)
            assertTrue("type " + header.type, header.type == 2 || header.type == 3);
            assertEquals(bigEndian, header.bigEndian);
        }
    }

    /** An ELF32 header and one dynamic entry, written little-endian, read back field by field. */
    @Test
    public void readsElf32FieldsAndADynamicEntry() throws Exception {
        File f = File.createTempFile("elf32", ".so");
        f.deleteOnExit();
        // Only the fields under test are set, at their ELF32 offsets: type 16, program header
        // offset 28, section header offset 32, then the sizes, counts and name index from 42 to
        // 50. An ELF32 dynamic entry is a 4-byte tag followed by a 4-byte value, so open(52, 1)
        // reads index 1 at 52 + 8 = 60: the tag at 60 and the value at 64.
        ByteBuffer bb = ByteBuffer.allocate(80).order(ByteOrder.LITTLE_ENDIAN);
        bb.putShort(16, (short) 3).putInt(28, 52).putInt(32, 0x8000_0010)
                .putShort(42, (short) 32).putShort(44, (short) 7).putShort(46, (short) 40)
                .putShort(48, (short) 25).putShort(50, (short) 24)
                .putInt(60, 5).putInt(64, 0xFFFF_FFFE);
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.write(bb.array());
            FileHeaderReader header = new FileHeaderReader(false, new ElfInput(raf.getChannel()));
            assertEquals(3, header.type);
            assertEquals(52L, header.programHeaderOffset);
            // words are unsigned
            assertEquals(0x8000_0010L, header.sectionHeaderOffset);
            assertEquals(32, header.programHeaderEntrySize);
            assertEquals(7, header.programHeaderCount);
            assertEquals(40, header.sectionHeaderEntrySize);
            assertEquals(25, header.sectionHeaderCount);
            assertEquals(24, header.sectionNameIndex);

            DynamicStructure entry = header.open(52L, 1);
            assertEquals(5L, entry.tag);
            // In the same way, 0xFFFFFFFE comes back as 4294967294, not -2.
            assertEquals(0xFFFF_FFFEL, entry.value);
        }
    }

    /**
     * The helper seeks and reads one byte, which is -1 past the end of the file.
     */
    private static int readByte(RandomAccessFile raf, long pos) throws Exception {
        raf.seek(pos);
        return raf.read();
    }
}
