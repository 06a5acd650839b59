package app.download;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public final class UrlParams {
    private UrlParams() {
    }

    /** {@code key=value} pairs, URL-encoded, joined by {@code separator}. */
    public static String buildQuery(HashMap<String, String> params, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            try {
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return sb.toString();
    }
}
