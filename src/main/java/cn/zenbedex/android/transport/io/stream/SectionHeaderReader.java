/*
 * Section header reader whose constructor reads nothing and keeps no fields.
 */
package cn.zenbedex.android.transport.io.stream;

public class SectionHeaderReader extends SectionHeader {
    public SectionHeaderReader(ElfInput input, FileHeaderReader header, int index) {
    }
}
