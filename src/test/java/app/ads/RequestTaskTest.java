/*
 * Sends real HTTP requests from RequestTask to a local HttpServer and checks what the listener
 * receives. The server echoes the request's Cookie header as its body, so an answer of "200 s=1"
 * shows the cookie set in CookieManager was attached. A second task targets a port that was just
 * opened and closed, and its answer must start with -1.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.webkit.CookieManager;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** RequestTask sends its request with the stored cookies through the anet session. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RequestTaskTest {
    @Test
    public void taskSendsWithCookiesAndReportsRefusal() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back from getAddress to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // String.valueOf turns a missing Cookie header into "null", so a missing cookie fails
            // the assert instead of throwing in the handler.
            byte[] body = String.valueOf(exchange.getRequestHeaders().getFirst("Cookie")).getBytes();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/r";
        CookieManager.getInstance().setCookie(url, "s=1");
        // Each task answers once; poll with a timeout fails the test instead of hanging if a task
        // never answers.
        BlockingQueue<String> answers = new ArrayBlockingQueue<>(2);
        RequestContext.Listener listener = (code, body) -> answers.add(code + " " + new String(body));
        try {
            new RequestTask(new RequestContext(new RequestContext.Options(url, true), listener)).run();
            assertEquals("200 s=1", answers.poll(5, TimeUnit.SECONDS));

            int closed;
            try (ServerSocket socket = new ServerSocket(0)) {
                closed = socket.getLocalPort();
            }
            new RequestTask(new RequestContext(new RequestContext.Options("http://127.0.0.1:" + closed + "/", false),
                    listener)).run();
            assertTrue(answers.poll(5, TimeUnit.SECONDS).startsWith("-1"));
        } finally {
            server.stop(0);
        }
    }
}
