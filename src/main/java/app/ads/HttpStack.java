/*
 * Declares one call that performs an HttpRequest with extra headers and returns an Apache
 * HttpResponse.
 */
package app.ads;

import java.io.IOException;
import java.util.Map;

/** Performs an HttpRequest (BaseHttpStack). */
public interface HttpStack {
    org.apache.http.HttpResponse performRequest(HttpRequest<?> request, Map<String, String> additionalHeaders)
            throws IOException, HttpAuthException;
}
