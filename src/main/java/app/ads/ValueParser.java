package app.ads;

import java.io.IOException;

public interface ValueParser<V> {
    V parseValue(JsonReader reader, float scale) throws IOException;
}
