package app.ads;

import android.content.Context;

/**
 * The ad SDK's start-up settings: the app context, debug switch, log sink and environment name.
 */
public class SdkConfig {
    private final Context context;
    private final boolean debug;
    private final DebugLog.Sink logger;
    private final String environment;

    public SdkConfig(Context context, boolean debug, DebugLog.Sink logger, String environment) {
        this.context = context;
        this.debug = debug;
        this.logger = logger;
        this.environment = environment;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public DebugLog.Sink getLogger() {
        return logger;
    }

    public String getEnvironment() {
        return environment;
    }

    /** A config is usable once it has the app's context. */
    public boolean isValid() {
        return context != null;
    }

    /** The id the host names as the origin of request headers; none is set here. */
    public String i(Context context) {
        return null;
    }
}
