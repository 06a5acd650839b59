package app.download;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** One background worker thread; tasks run in the order posted. */
public final class ThreadUtil2 {
    private static Handler worker;

    private ThreadUtil2() {
    }

    private static synchronized Handler worker() {
        if (worker == null || !worker.getLooper().getThread().isAlive()) {
            HandlerThread thread = new HandlerThread("download-worker");
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    public static void postToWorker(Runnable task) {
        worker().post(task);
    }

    public static void postToWorkerFront(Runnable task) {
        worker().postAtFrontOfQueue(task);
    }

    public static void postToWorkerDelayed(Runnable task, long delayMs) {
        worker().postDelayed(task, delayMs);
    }

    public static void assertNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("called on the main thread");
        }
    }
}
