package app.ads;

import java.util.Collections;
import java.util.Map;

/** A request for a stack to perform: method, URL, headers and body. */
public class HttpRequest<T> {
    public final String method;
    public final String url;
    public final byte[] body;

    public HttpRequest(String method, String url, byte[] body) {
        this.method = method;
        this.url = url;
        this.body = body;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }
}
