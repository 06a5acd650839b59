/*
 * Adapts a subclass's executeRequest result into an Apache HttpClient HttpResponse for callers
 * still using the deprecated performRequest. performRequest calls executeRequest once, then copies
 * its status code, headers and body stream into Basic* objects, so subclasses implement only
 * executeRequest.
 */
package app.ads;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public abstract class BaseHttpStack implements HttpStack {

    @Override
    @Deprecated
    public final HttpResponse performRequest(HttpRequest<?> request, Map<String, String> additionalHeaders) throws IOException, HttpAuthException {
        RawHttpResponse rawHttpResponse = executeRequest(request, additionalHeaders);
        // The status line is always labelled HTTP/1.1 with an empty reason phrase, because the raw
        // response supplies only a numeric code here.
        ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
        BasicStatusLine statusLine = new BasicStatusLine(protocolVersion, rawHttpResponse.d(), "");
        BasicHttpResponse basicHttpResponse = new BasicHttpResponse(statusLine);
        List<Header> headerList = new ArrayList<Header>();
        for (RawHttpHeader rawHttpHeader : rawHttpResponse.c()) {
            headerList.add(new BasicHeader(rawHttpHeader.a(), rawHttpHeader.b()));
        }
        basicHttpResponse.setHeaders(headerList.toArray(new Header[headerList.size()]));
        // An entity is attached only when a body stream exists; with null the response has no
        // entity. The stream is passed on unread, so whoever consumes the entity must read and
        // close it.
        InputStream bodyStream = rawHttpResponse.a();
        if (bodyStream != null) {
            BasicHttpEntity basicHttpEntity = new BasicHttpEntity();
            basicHttpEntity.setContent(bodyStream);
            basicHttpEntity.setContentLength(rawHttpResponse.b());
            basicHttpResponse.setEntity(basicHttpEntity);
        }
        return basicHttpResponse;
    }

    public abstract RawHttpResponse executeRequest(HttpRequest<?> request, Map<String, String> additionalHeaders) throws IOException, HttpAuthException;
}
