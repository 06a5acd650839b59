/*
 * Holds the context, SDK config and init listener for the ad SDK's configuration. It hands out one
 * AdDataProvider made at construction and marks itself started in start().
 */
package app.ads;

import android.content.Context;

/**
 * Provides the ad SDK's configuration data; start() begins providing it.
 */
public class ConfigProvider {
    public final Context context;
    public final SdkConfig config;
    public final InitListener listener;
    private final AdDataProvider dataProvider = new AdDataProvider();
    public volatile boolean started;

    public ConfigProvider(Context context, SdkConfig config, InitListener listener) {
        this.context = context;
        this.config = config;
        this.listener = listener;
    }

    public AdDataProvider getDataProvider() {
        return dataProvider;
    }

    public void start() {
        started = true;
    }
}
