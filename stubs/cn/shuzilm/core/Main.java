// Stand-in for the Shuzilm device-id SDK (cn.shuzilm.core), as DeviceIdManager.fetchSmId calls
// it. Not the vendor's service: getQueryID hands one random id per install (kept in private
// preferences) to the listener on a worker thread.
package cn.shuzilm.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class Main {
    private Main() {
    }

    public static void getQueryID(Context context, String channel, String message, int option, Listener listener) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            String id;
            synchronized (Main.class) {
                SharedPreferences prefs = app.getSharedPreferences("shuzilm_id", Context.MODE_PRIVATE);
                id = prefs.getString("id", null);
                if (id == null) {
                    id = UUID.randomUUID().toString();
                    prefs.edit().putString("id", id).apply();
                }
            }
            listener.handler(id);
        }, "shuzilm").start();
    }
}
