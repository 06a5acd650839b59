/*
 * Base type returned by ElfHeader's long-argument open; it declares no members.
 */
package cn.zenbedex.android.transport.io.stream;

public abstract class ProgramHeader {
}
