// Stand-in: the listener of the "hs" device-id SDK stand-in (DeviceUtils).
package app.ads;

import org.json.JSONObject;

public interface PayloadFormat {
    void onIdsReady(String hsid, String key, String caidId);

    void onInitResult(boolean isLpInit, String uayp, String effx, String tloo, String uwts, String emn, String lukt);

    void onError(String errInfo, String context);

    void onQueryResult(boolean b, JSONObject json);

    void onExtraResult(boolean b, JSONObject json);
}
