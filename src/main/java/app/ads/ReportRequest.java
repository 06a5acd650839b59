package app.ads;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The report SDK's requests: they run one after another on its worker and answer a Callback.
 */
public final class ReportRequest {
    public static final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "report");
        thread.setDaemon(true);
        return thread;
    });

    private ReportRequest() {
    }

    public interface Callback {
        void onSuccess(@NonNull Object result);

        void onError(LoginError error);
    }
}
