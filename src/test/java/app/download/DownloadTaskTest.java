package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Environment;


import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadTaskTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String url;

    /** Records what the task reports. */
    static class Recorder implements DownloadCallback {
        final List<String> events = new ArrayList<>();
        byte[] data;

        @Override public void onStart(Context c, DownloadRequest r, long offset) { events.add("start"); }
        @Override public void onProgress(Context c, DownloadRequest r, long bytes) { events.add("progress"); }
        @Override public void onFinish(Context c, DownloadRequest r, byte[] d) { events.add("finish"); data = d; }
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            byte[] body = "hello".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * The job as a caller runs it. It stops at hidden strings: the state store cannot open (its
     * database name is empty) and the request method name is empty, so the connection is refused
     * before a request is sent; with no stored try count the task gives up at once (497).
     */
    @Test
    public void memoryDownloadStopsAtHiddenMethodName() {
        DownloadRequest request = new DownloadRequest(url);
        Recorder recorder = new Recorder();
        new DownloadTask(context, request, recorder).run();
        assertEquals(497, request.statusCode);
        assertEquals(2, request.mode);
        assertEquals(List.of("finish"), recorder.events);
        assertNull(recorder.data);
        assertEquals(0, requests.get());
    }

    /** A target file that already has the expected length is reported done without a request. */
    @Test
    public void completeFileIsNotFetchedAgain() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "dl/done.bin");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[5]);
        }
        DownloadRequest request = new DownloadRequest(url, file.getPath());
        request.totalLength = 5;
        Recorder recorder = new Recorder();
        new DownloadTask(context, request, recorder).execute();
        assertEquals(200, request.statusCode);
        assertEquals(List.of("finish"), recorder.events);
        assertTrue(file.exists());
        assertEquals(0, requests.get());
    }

    /** Storage errors (unknown length, path outside storage) end with 492 and drop the partial file. */
    @Test
    public void storageErrorsEndWith492AndDeleteFile() throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "dl/part.bin");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[3]);
        }
        DownloadRequest noLength = new DownloadRequest(url, file.getPath());
        new DownloadTask(context, noLength, new Recorder()).execute();
        assertEquals(492, noLength.statusCode);
        assertFalse(file.exists());

        DownloadRequest outside = new DownloadRequest(url, "/nowhere/x.bin");
        outside.totalLength = 5;
        new DownloadTask(context, outside, new Recorder()).execute();
        assertEquals(492, outside.statusCode);
        assertEquals(0, requests.get());
    }

    /** A task marked complete before it runs ends with the unknown status and fetches nothing. */
    @Test
    public void markedCompleteTaskStops() {
        DownloadRequest request = new DownloadRequest(url);
        Recorder recorder = new Recorder();
        DownloadTask task = new DownloadTask(context, request, recorder);
        task.markComplete();
        task.execute();
        assertEquals(600, request.statusCode);
        assertEquals(List.of("finish"), recorder.events);
        assertEquals(0, requests.get());
    }
}
