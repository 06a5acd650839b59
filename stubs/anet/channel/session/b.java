// Stand-in for the Alibaba network SDK's session sender (anet.channel.session.b.a, served by no
// registry): sends the request over HttpURLConnection on a worker thread and reports to the callback.
package anet.channel.session;

import anet.channel.RequestCb;
import anet.channel.request.Cancelable;
import anet.channel.request.Request;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public final class b {
    private b() {
    }

    public static Cancelable a(final Request request, final RequestCb callback) {
        final HttpURLConnection[] open = new HttpURLConnection[1];
        final boolean[] cancelled = new boolean[1];
        Thread worker = new Thread(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(request.getUrlString()).openConnection();
                open[0] = c;
                c.setRequestMethod(request.getMethod());
                for (Map.Entry<String, String> e : request.getHeaders().entrySet()) {
                    c.setRequestProperty(e.getKey(), e.getValue());
                }
                if (request.getBody() != null) {
                    c.setDoOutput(true);
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(request.getBody());
                    }
                }
                int code = c.getResponseCode();
                callback.onResponseCode(code, c.getHeaderFields());
                InputStream in = code >= 400 ? c.getErrorStream() : c.getInputStream();
                ByteArrayOutputStream data = new ByteArrayOutputStream();
                if (in != null) {
                    byte[] buf = new byte[4096];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        data.write(buf, 0, n);
                    }
                    in.close();
                }
                callback.onDataReceive(data.toByteArray(), true);
                callback.onFinish(code, null);
            } catch (Exception e) {
                callback.onFinish(-1, cancelled[0] ? "cancelled" : String.valueOf(e));
            }
        }, "anet-session");
        worker.start();
        return () -> {
            cancelled[0] = true;
            if (open[0] != null) {
                open[0].disconnect();
            }
        };
    }
}
