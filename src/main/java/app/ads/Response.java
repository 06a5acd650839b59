package app.ads;

import java.io.IOException;
import java.io.InputStream;

/** A fetched answer (HttpResponse): success, type, body, error text. */
public interface Response {
    boolean isSuccessful();

    String contentType();

    void close();

    InputStream getStream() throws IOException;

    String error();
}
