package app.ads;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The OAID read from the vendor's id service (AdServiceConnector), as request fields. */
public final class OaidProvider {
    private OaidProvider() {
    }

    /** The OAID under "id", or null when the service gave none. */
    public static Map<String, String> getOaidMap(Context context) {
        IdResult result = new AdServiceConnector().startAndConnect(context);
        if (result.code != 0 || result.id == null || result.id.isEmpty()) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("id", result.id);
        return map;
    }
}
