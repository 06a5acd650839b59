package app.ads;

import java.util.Map;

/** The network client JsonPostHelper posts and gets through; HttpClient is the one the code has. */
public interface HttpClientImpl {
    String post(String url, byte[] body, Map<String, String> headers) throws Exception;

    String get(String url, Map<String, String> headers) throws Exception;
}
