package app.download;

/** One named store of an encrypted database. */
public interface KeyValueStore2 {
    boolean containsKey(String key);

    <T> T getOrLoad(String key, T def, Decoder<?> decoder);

    <T> boolean putValue(String key, T value, Encoder<?> encoder);

    void flushAll();
}
