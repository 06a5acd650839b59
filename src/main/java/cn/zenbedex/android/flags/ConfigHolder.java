package cn.zenbedex.android.flags;

import cn.zenbedex.android.state.DeviceHost;
import cn.zenbedex.android.state.DeviceState;

/**
 * The device policy the SDK works under. A new one is empty: not ready, and with no state, which
 * leaves every switch at its default.
 */
public class ConfigHolder implements DeviceHost {
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public DeviceState getState() {
        return null;
    }
}
