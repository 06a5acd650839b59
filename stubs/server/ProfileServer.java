/*
 * Stand-in for the device-profile server that cn.zenbedex uploads its profile to (the SDK hides the
 * real server's URLs; ConfigValues.customUrl points the upload here). It listens on 127.0.0.1,
 * keeps every upload it receives (the query params and the body) and answers each with a JSON
 * object in its own words about what it received: the body's length and SHA-256 and the params it
 * read. It knows none of the SDK's hidden key names.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ProfileServer {

    /** One upload as the server received it. */
    public static final class Upload {
        public final Map<String, String> params;
        public final byte[] body;

        Upload(Map<String, String> params, byte[] body) {
            this.params = params;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Upload> uploads = new ArrayList<>();

    private ProfileServer(HttpServer server) {
        this.server = server;
    }

    public static ProfileServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        final ProfileServer profileServer = new ProfileServer(http);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                profileServer.answer(exchange);
            }
        });
        http.start();
        return profileServer;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/profile";
    }

    /** Waits up to timeoutMillis for at least count uploads and hands back all received so far. */
    public synchronized List<Upload> awaitUploads(int count, long timeoutMillis) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (uploads.size() < count && System.currentTimeMillis() < end) {
            wait(Math.max(1, end - System.currentTimeMillis()));
        }
        return new ArrayList<>(uploads);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, "utf-8"), URLDecoder.decode(value, "utf-8"));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            body.write(buf, 0, n);
        }
        byte[] data = body.toByteArray();
        synchronized (this) {
            uploads.add(new Upload(params, data));
            notifyAll();
        }
        byte[] reply;
        try {
            JSONObject json = new JSONObject();
            json.put("received", data.length);
            json.put("sha256", sha256(data));
            json.put("params", params.size());
            reply = json.toString().getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            reply = new byte[0];
        }
        exchange.sendResponseHeaders(200, reply.length);
        OutputStream out = exchange.getResponseBody();
        out.write(reply);
        out.close();
    }

    private static String sha256(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
