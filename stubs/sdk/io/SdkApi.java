// Stand-in for the analytics/device SDK `sdk.io.SdkApi` (not served by any registry). Written from
// this project's callers: sessions, event and JSON reports, and the device's Android id. Reports go
// to the device log, tagged with the open session.
package sdk.io;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONObject;

public final class SdkApi {
    private static final String TAG = "SdkApi";
    private static long sessionStart;

    private SdkApi() {
    }

    public static synchronized void startSession(Context context) {
        sessionStart = System.currentTimeMillis();
        Log.i(TAG, "session start " + sessionStart);
    }

    public static synchronized void endSession(Context context) {
        if (sessionStart != 0) {
            Log.i(TAG, "session end after " + (System.currentTimeMillis() - sessionStart) + " ms");
        }
        sessionStart = 0;
    }

    public static synchronized void reportEvent(Context context, String eventId, String value) {
        Log.i(TAG, "[" + sessionStart + "] event " + eventId + "=" + value);
    }

    public static synchronized void reportJson(Context context, String event, JSONObject json) {
        Log.i(TAG, "[" + sessionStart + "] json " + event + " " + json);
    }

    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
