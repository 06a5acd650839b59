package app.ads;

import java.util.concurrent.atomic.AtomicBoolean;

/** Where the ad SDK stands: set up (AdSdkInitializer.init), started, and with which config. */
public final class SdkState {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final AtomicBoolean started = new AtomicBoolean(false);
    public static final Holder holder = new Holder();

    private SdkState() {
    }

    public static final class Holder {
        public volatile SdkConfig config;
    }
}
