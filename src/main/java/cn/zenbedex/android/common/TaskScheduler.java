package cn.zenbedex.android.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background tasks one after another on an "sdk-worker" thread.
 */
public class TaskScheduler {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor(new WorkerThreadFactory(null));

    public static void schedule(Runnable task) {
        executor.execute(task);
    }
}
