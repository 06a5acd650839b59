/*
 * Program header reader whose constructor reads nothing and keeps no fields.
 */
package cn.zenbedex.android.transport.io.stream;

public class ProgramHeaderReader extends ProgramHeader {
    public ProgramHeaderReader(ElfInput input, FileHeaderReader header, long index) {
    }
}
