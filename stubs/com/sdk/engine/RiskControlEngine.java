// Stand-in for the risk-control engine SDK (com.sdk.engine), as DeviceIdManager calls it. Not the
// vendor's engine: init keeps the context and the OAID its params give, and makes one random UUID
// per install (kept in private preferences); getUUID hands that UUID to the callback on a worker
// thread, and nothing before init.
package com.sdk.engine;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class RiskControlEngine {
    private static volatile String uuid;
    private static volatile String oaid;

    private RiskControlEngine() {
    }

    public static synchronized int init(Context context, AIDParams params) {
        if (params == null || params.idParams == null) {
            return -1;
        }
        oaid = params.idParams.getOaid();
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("risk_engine", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        uuid = id;
        return 0;
    }

    public static void getUUID(UuidListener listener) {
        String id = uuid;
        if (id != null) {
            new Thread(() -> listener.onUuid(id), "risk-engine").start();
        }
    }
}
