// Stand-in: the callback of RiskControlEngine.getUUID.
package com.sdk.engine;

public interface UuidListener {
    void onUuid(String uuid);
}
