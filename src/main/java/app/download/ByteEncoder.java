/*
 * Encodes bytes; the object form may fail with StreamException.
 */
package app.download;

public interface ByteEncoder {
    byte[] encode(byte[] source);

    Object encode(Object source) throws StreamException;
}
