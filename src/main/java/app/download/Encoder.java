package app.download;

/** Turns a value into the bytes a store keeps. */
public interface Encoder<T> {
    byte[] encode(T value);
}
