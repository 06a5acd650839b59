/*
 * Typed get and put operations on the values of one stored row, keyed by non-null names; puts
 * report success as a boolean, and the int and long getters fall back to the given default.
 */
package app.download;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Typed values of one stored row. */
public interface KeyValueStore {
    boolean putInt(@NonNull String key, int value);

    int getInt(@NonNull String key, int defaultValue);

    boolean putLong(@NonNull String key, long value);

    long getLong(@NonNull String key, long defaultValue);

    boolean putString(@NonNull String key, String value);

    @Nullable
    String getString(@NonNull String key);

    void insertIfAbsent(@NonNull String key);

    void remove(@NonNull String key);
}
