package app.ads;

import com.sdk.engine.UuidListener;

/** Takes the risk engine's UUID as DeviceIdManager's atId and hands it on. */
public class UuidCallback implements UuidListener {
    private final DeviceIdManager.IdCallback callback;

    public UuidCallback(DeviceIdManager.IdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onUuid(String uuid) {
        DeviceIdManager.atId = uuid;
        if (callback != null) {
            callback.onIdResult(uuid);
        }
    }
}
