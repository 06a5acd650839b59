package app.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory copy of the remote ad and risk configuration: JSON text per config key or ad sid.
 */
public final class AdCache {

    public static final Map<String, String> adConfigs = new ConcurrentHashMap<>();

    private AdCache() {
    }

    /** Keys of the risk configuration. */
    public static class RiskEvent {
        public static final String RED_PKG_RISK = "red_pkg_risk";
    }

    /** The same keys under the names the ad loader and the rain screen use. */
    public static final class Keys extends RiskEvent {
    }

    public static final class ConfigKeys extends RiskEvent {
    }
}
