package cn.zenbedex.android.collect.upload;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Posts the collected profile bytes to a URL, with the params as its query string, and hands back
 * the reply body. The callers' mode (0, 1 or 2) says nothing visible about the request, so every
 * mode sends the same POST.
 */
public class Reporter {

    public static String report(String url, HashMap params, byte[] data, int mode) throws IOException {
        StringBuilder target = new StringBuilder(url);
        if (params != null && !params.isEmpty()) {
            target.append(url.indexOf('?') < 0 ? '?' : '&');
            boolean first = true;
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (!first) {
                    target.append('&');
                }
                first = false;
                target.append(URLEncoder.encode(String.valueOf(entry.getKey()), "utf-8"));
                target.append('=');
                target.append(URLEncoder.encode(String.valueOf(entry.getValue()), "utf-8"));
            }
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target.toString()).openConnection();
        try {
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            byte[] body = data == null ? new byte[0] : data;
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                reply.write(buf, 0, n);
            }
            in.close();
            return new String(reply.toByteArray(), "utf-8");
        } finally {
            conn.disconnect();
        }
    }
}
