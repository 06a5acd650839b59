/*
 * Runs the HTTP helpers against a JDK HttpServer bound to a free loopback port, started before
 * each test and stopped after it. The handler records every request method, answers /json with
 * {"n":1} and every other path with "hello", and returns 500 for /fail, so a test can tell from
 * the recorded methods whether any request reached it. HttpClient and JsonPostHelper are checked
 * for what they return when no request gets through. UrlConnectionStack is checked for how it maps
 * an answer onto an Apache HttpResponse, and VideoRequests for the query and method of the OkHttp
 * requests it builds.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** HttpClient (through RemoteCallStub.dispatch), JsonPostHelper and BaseHttpStack against a local server. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class HttpHelpersTest {
    private HttpServer server;
    private String base;
    /**
     * Written on the server's handler thread and read on the test thread, hence a thread-safe
     * list.
     */
    private final List<String> methods = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; base is then built from the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            methods.add(exchange.getRequestMethod());
            byte[] body = exchange.getRequestURI().getPath().equals("/json") ? "{\"n\":1}".getBytes() : "hello".getBytes();
            int code = exchange.getRequestURI().getPath().equals("/fail") ? 500 : 200;
            exchange.getResponseHeaders().add("X-Test", "yes");
            // The body length is sent up front, and the try block closes the body stream once it
            // is written.
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        // Stops at once, with no delay for open exchanges.
        server.stop(0);
    }

    /**
     * Binds a free port and closes it on return, so nothing listens there and a connection to it
     * is refused.
     */
    private static int closedPort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /**
     * HttpClient's header names and its POST method name are hidden (empty): the local server
     * refuses the empty-named headers with 400, the connection refuses the empty method, so no
     * request reaches the handler and the JSON post and its response check get nothing.
     */
    @Test
    public void clientRequestsStopAtHiddenHeaderAndMethodNames() throws Throwable {
        HttpClient client = new HttpClient();
        // The result is an array: the status code as a string first, the response body second.
        Object[] got = (Object[]) client.dispatch(196610, 0, 0L, base + "/json", "c=1");
        assertEquals("400", got[0]);
        assertNull(got[1]);
        File file = File.createTempFile("download", ".bin");
        // The second argument is a file path; with the request refused, nothing is written to the
        // file.
        Object[] saved = (Object[]) client.dispatch(196611, 0, 0L, base + "/file", file.getPath());
        assertEquals("400", saved[0]);
        assertEquals(0, file.length());
        Object[] posted = (Object[]) client.dispatch(196609, 0, 0L, base + "/post", new Object[]{"b".getBytes(), null});
        // -1 marks a failure before any status came back; this call takes a two-element array of
        // body bytes and null.
        assertEquals("-1", posted[0]);
        Object[] refused = (Object[]) client.dispatch(196610, 0, 0L, "http://127.0.0.1:" + closedPort() + "/", null);
        // A refused connection also yields -1 rather than an exception.
        assertEquals("-1", refused[0]);
        // Code 1 returns null.
        assertNull(client.dispatch(1, 0, 0L, base, null));

        assertNull(JsonPostHelper.requestJson(client, base + "/json", new JSONObject(), false, null));
        assertFalse(JsonPostHelper.isResponseOk(client, base + "/json"));
        // No method was recorded, so none of the calls above reached the handler.
        assertTrue(methods.isEmpty());
    }

    @Test
    public void stackAdaptsTheAnswerToAnApacheResponse() throws Exception {
        // A POST with a body and one extra header; the status, the X-Test header and the body come
        // back through the Apache response, and the server saw a POST.
        HttpResponse response = new UrlConnectionStack().performRequest(
                new HttpRequest<Void>("POST", base + "/json", "x".getBytes()), Collections.singletonMap("A", "b"));
        assertEquals(200, response.getStatusLine().getStatusCode());
        assertEquals("yes", response.getFirstHeader("X-Test").getValue());
        assertEquals("{\"n\":1}", EntityUtils.toString(response.getEntity()));
        assertEquals("POST", methods.get(0));

        HttpResponse failed = new UrlConnectionStack().performRequest(
                new HttpRequest<Void>("GET", base + "/fail", null), Collections.emptyMap());
        // A 500 comes back as a response carrying that status, not as an exception.
        assertEquals(500, failed.getStatusLine().getStatusCode());
    }

    @Test
    public void videoRequestsCarryPageAndChannel() {
        // The page number goes into the pageIndex query parameter.
        okhttp3.Request list = VideoRequests.videoListRequest(3);
        assertEquals("3", list.url().queryParameter("pageIndex"));
        // The channel id comes from static VideoConfig state when the request is built, so it is
        // set before the second build.
        VideoConfig.setChannelId("7");
        assertEquals("7", VideoRequests.videoListRequest(3).url().queryParameter("channelId"));
        // The played report is built as a POST carrying the given body.
        assertEquals("POST", VideoRequests.playedReportRequest(
                okhttp3.RequestBody.create(new byte[0], null)).method());
    }
}
