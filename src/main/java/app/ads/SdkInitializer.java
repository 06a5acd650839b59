package app.ads;

import android.app.Application;

/**
 * The ad SDK's bootstrap: init with a config, start, hand out the data provider and follow the
 * application's activities.
 */
public interface SdkInitializer {
    void init(SdkConfig config, InitListener listener);

    void start();

    AdDataProvider getDataProvider();

    void registerLifecycle(Application application);
}
