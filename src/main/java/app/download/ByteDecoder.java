/*
 * Decodes bytes, or an object, and fails with CodecException on bad input.
 */
package app.download;

public interface ByteDecoder {
    byte[] decode(byte[] source) throws CodecException;

    Object decode(Object source) throws CodecException;
}
