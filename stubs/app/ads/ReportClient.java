// Stand-in for the sign-in/report SDK's client. Not its server: report() logs the request and
// opens the app id's session (kept in memory) with the reported device id; getSession hands back
// the session of an app id that has reported, else null.
package app.ads;

import android.content.Context;
import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ReportClient {
    private static final Map<String, Session> sessions = new ConcurrentHashMap<>();

    private ReportClient() {
    }

    public static void report(Context context, RequestBuilder request) {
        Log.i("ReportClient", "report " + request.appId + " type " + request.type + " channel " + request.channel);
        Session session = sessions.get(request.appId);
        if (session == null) {
            session = new Session();
            sessions.put(request.appId, session);
        }
        session.setDeviceId(request.deviceId);
    }

    public static Session getSession(String appId) {
        return appId == null ? null : sessions.get(appId);
    }
}
