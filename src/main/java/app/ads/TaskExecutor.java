package app.ads;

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

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        executor.execute(task);
    }
}
