/*
 * Plain data holders: the header keeps only its byte-order flag, and each segment entry keeps a
 * tag and a value.
 */
package app.ads;

// ELF 文件结构：文件头与动态段条目
public class ElfFile {
    public static class ElfHeader {
        public boolean bigEndian;
    }

    public abstract static class ElfSegment {
        public long tag;
        public long value;
    }
}
