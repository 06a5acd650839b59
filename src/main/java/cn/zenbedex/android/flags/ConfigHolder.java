package cn.zenbedex.android.flags;

import cn.zenbedex.android.state.DeviceHost;
import cn.zenbedex.android.state.DeviceState;

/**
 * The device policy the SDK works under. A new one is empty: not ready, and with no state, which
 * leaves every switch at its default.
 */
public class ConfigHolder implements DeviceHost {
    private final String policy;

    public ConfigHolder() {
        this(null);
    }

    /**
     * Holds the policy text that a key exchange opened; it is ready once it holds one.
     */
    public ConfigHolder(String policy) {
        this.policy = policy;
    }

    @Override
    public boolean isReady() {
        return policy != null;
    }

    @Override
    public DeviceState getState() {
        return null;
    }
}
