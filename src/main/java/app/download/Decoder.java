package app.download;

/** Turns a value read from a store back into an object. */
public interface Decoder<T> {
    T decode(byte[] data);
}
