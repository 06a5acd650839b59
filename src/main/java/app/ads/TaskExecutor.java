package app.ads;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the ad SDK's background work, one task after another.
 */
public final class TaskExecutor {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "ad-sdk");
        thread.setDaemon(true);
        return thread;
    });

    private static Handler handler;

    private TaskExecutor() {
    }

    /** A Handler on the SDK's own background thread. */
    public static synchronized Handler getHandler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("ad-sdk-handler");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
