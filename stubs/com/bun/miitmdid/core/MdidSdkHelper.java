// Stand-in for the MSA OAID SDK (com.bun.miitmdid), which no registry serves. InitSdk keeps one
// random OAID per install in the app's private preferences and hands it to the listener on a
// background thread, returning the SDK's "result comes by callback" code.
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.miitmdid.interfaces.IIdentifierListener;

import java.util.UUID;

public final class MdidSdkHelper {
    public static final int RESULT_DELAY = 1008614;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean logOn, IIdentifierListener listener) {
        Context app = context.getApplicationContext();
        new Thread(() -> {
            SharedPreferences prefs = app.getSharedPreferences("msa_oaid", Context.MODE_PRIVATE);
            String oaid = prefs.getString("oaid", null);
            if (oaid == null) {
                oaid = UUID.randomUUID().toString();
                prefs.edit().putString("oaid", oaid).apply();
            }
            String id = oaid;
            listener.OnSupport(true, () -> id);
        }).start();
        return RESULT_DELAY;
    }
}
