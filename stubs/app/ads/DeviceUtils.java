// Stand-in for the "hs" device-id SDK (DeviceUtils, its InitParams and PayloadFormat listener)
// that DeviceIdManager configures. Not the vendor's service: initConfig makes one random hsId and
// secret per install (kept in private preferences) on a worker and tells each listener once both
// are ready; a listener added later hears them at once.
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceUtils {
    private static final List<PayloadFormat> listeners = new CopyOnWriteArrayList<>();
    private static volatile String hsId = "";
    private static volatile String secret = "";

    private DeviceUtils() {
    }

    public static void initConfig(Context context, InitParams params) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            SharedPreferences prefs = app.getSharedPreferences("hs_device_sdk", Context.MODE_PRIVATE);
            String id = prefs.getString("hsid", null);
            String key = prefs.getString("secret", null);
            if (id == null || key == null) {
                id = UUID.randomUUID().toString();
                key = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("hsid", id).putString("secret", key).apply();
            }
            synchronized (DeviceUtils.class) {
                hsId = id;
                secret = key;
            }
            for (PayloadFormat listener : listeners) {
                listener.onIdsReady(id, key, params.appId);
            }
        }, "hs-init").start();
    }

    public static void addListener(PayloadFormat listener) {
        String id;
        String key;
        synchronized (DeviceUtils.class) {
            listeners.add(listener);
            id = hsId;
            key = secret;
        }
        if (!id.isEmpty()) {
            listener.onIdsReady(id, key, null);
        }
    }

    public static String getHsId() {
        return hsId;
    }

    public static String getSecret() {
        return secret;
    }
}
