// Stand-in for Umeng analytics `com.umeng.analytics.MobclickAgent` (its SDK is not on Maven
// Central). Written from this project's one call: a custom event with attributes, written to the
// device log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> attributes) {
        Log.i("MobclickAgent", eventId + " " + attributes);
    }
}
