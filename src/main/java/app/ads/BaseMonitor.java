package app.ads;

import org.json.JSONObject;

/** An SDK monitor: set up from a JSON config, then service-level, API-error and event reports. */
public abstract class BaseMonitor {
    public abstract boolean init(String config);

    public abstract void monitorSLA(long service, long status, String type, String tag, String cost, int duration,
            JSONObject extra);

    public abstract void monitorApiError(long service, long code, String domain, String param, String result,
            int unused, JSONObject extra);

    public abstract void monitorEvent(String data, JSONObject extra, JSONObject cat, JSONObject srv);
}
