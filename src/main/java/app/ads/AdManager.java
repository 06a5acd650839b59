package app.ads;

/**
 * The ad SDK's manager, built by AdSdkInitializer from the config, its provider and the activity
 * callbacks; start() starts it, in the foreground or not.
 */
public class AdManager {
    public final SdkConfig config;
    public final ConfigProvider configProvider;
    public final LifecycleCallbacks lifecycleCallbacks;
    public final InitListener listener;
    public volatile boolean started;
    public volatile boolean foreground;

    public AdManager(SdkConfig config, ConfigProvider configProvider, LifecycleCallbacks lifecycleCallbacks,
                     InitListener listener) {
        this.config = config;
        this.configProvider = configProvider;
        this.lifecycleCallbacks = lifecycleCallbacks;
        this.listener = listener;
    }

    public static Loader getLoader(String sid) {
        return new Loader(sid);
    }

    public void start(boolean isForeground) {
        foreground = isForeground;
        started = true;
    }
}
