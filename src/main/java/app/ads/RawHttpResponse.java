/*
 * An HTTP answer held as it was passed to the constructor. Status, headers, length and body are
 * set once, and each getter returns the stored object unchanged. The body stream is not buffered
 * or copied here.
 */
package app.ads;

import java.io.InputStream;
import java.util.List;

/** What a stack's executeRequest gets: d() status, c() headers, a() body, b() body length. */
public final class RawHttpResponse {
    private final int status;
    private final List<RawHttpHeader> headers;
    /**
     * The length is kept exactly as given and is never checked against what the body stream really
     * yields.
     */
    private final int length;
    private final InputStream body;

    public RawHttpResponse(int status, List<RawHttpHeader> headers, int length, InputStream body) {
        this.status = status;
        this.headers = headers;
        this.length = length;
        this.body = body;
    }

    public InputStream a() {
        return body;
    }

    public int b() {
        return length;
    }

    public List<RawHttpHeader> c() {
        return headers;
    }

    public int d() {
        return status;
    }
}
