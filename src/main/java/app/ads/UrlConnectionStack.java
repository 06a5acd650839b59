/*
 * Runs one request on an HttpURLConnection: it sets the method and headers and writes the body if
 * there is one. It then packs the status, headers, length and body stream into a RawHttpResponse.
 */
package app.ads;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The BaseHttpStack that performs a request over HttpURLConnection. */
public class UrlConnectionStack extends BaseHttpStack {
    @Override
    public RawHttpResponse executeRequest(HttpRequest<?> request, Map<String, String> additionalHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setRequestMethod(request.method);
        for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
            connection.setRequestProperty(e.getKey(), e.getValue());
        }
        // Extra headers are set after the request's own, so one with the same name replaces the
        // request's value.
        for (Map.Entry<String, String> e : additionalHeaders.entrySet()) {
            connection.setRequestProperty(e.getKey(), e.getValue());
        }
        if (request.body != null) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(request.body);
            }
        }
        int status = connection.getResponseCode();
        List<RawHttpHeader> headers = new ArrayList<>();
        for (Map.Entry<String, List<String>> e : connection.getHeaderFields().entrySet()) {
            // HttpURLConnection lists the status line under a null key, which is left out here.
            if (e.getKey() != null) {
                for (String value : e.getValue()) {
                    headers.add(new RawHttpHeader(e.getKey(), value));
                }
            }
        }
        // From status 400 up, the body is read from the error stream, since getInputStream throws
        // there; the content length is -1 when unknown.
        return new RawHttpResponse(status, headers, connection.getContentLength(),
                status >= 400 ? connection.getErrorStream() : connection.getInputStream());
    }
}
