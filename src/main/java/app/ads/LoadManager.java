package app.ads;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Loads the SDK's ad configuration, retried by an AdLoadTask. The load itself (a request to the ad
 * server) and what is done with its result belong to the concrete manager.
 */
public abstract class LoadManager {
    public final Config config;
    public final SettingsStore settings = new SettingsStore();
    /** True while an AdLoadTask runs; the task clears it and wakes the threads waiting on it. */
    public final AtomicBoolean loadingFlag = new AtomicBoolean(false);

    public LoadManager(Config config) {
        this.config = config;
    }

    public abstract LoadResult load(Context context, boolean isPreLoad, boolean enabled, int requestType);

    public abstract void handleResult(LoadResult result, boolean isPreLoad);

    public static class Config {
        public final int maxAttempts;

        public Config(int maxAttempts) {
            this.maxAttempts = maxAttempts;
        }
    }
}
