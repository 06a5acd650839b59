// Stand-in for the Bytedance SDK monitor (com.bytedance.framwork.core.sdkmonitor.SDKMonitor), served
// by no registry. Written from SdkMonitorWrapper's calls: each monitor call becomes one JSON record
// in a buffer; flushBuffer moves the buffer to the report queue, flushReport POSTs the queue as a JSON
// array to the report URLs set for this monitor (SDKMonitorUtils.setDefaultReportUrl).
package com.bytedance.framwork.core.sdkmonitor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class SDKMonitor {
    /** Extra parameters the host adds to each report. */
    public interface IGetExtendParams {
        java.util.Map<String, String> a();

        String b();
    }

    final List<String> reportUrls = new ArrayList<>();
    IGetExtendParams extendParams;
    public final List<JSONObject> buffer = new ArrayList<>();
    public final List<JSONObject> queue = new ArrayList<>();

    private synchronized void record(String type, Object... pairs) {
        JSONObject item = new JSONObject();
        try {
            item.put("type", type);
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                item.put((String) pairs[i], pairs[i + 1]);
            }
        } catch (JSONException ignored) {
            // keys are non-null
        }
        buffer.add(item);
    }

    public void monitorSLA(long service, long status, String type, String tag, String cost, int duration, JSONObject extra) {
        record("sla", "service", service, "status", status, "sla_type", type, "tag", tag, "cost", cost,
                "duration", duration, "extra", extra);
    }

    public void monitorApiError(long service, long code, String domain, String param, String result, int unused,
            JSONObject extra) {
        record("api_error", "service", service, "code", code, "domain", domain, "param", param, "result", result,
                "extra", extra);
    }

    public void monitorEvent(String data, JSONObject extra, JSONObject cat, JSONObject srv) {
        record("event", "data", data, "extra", extra, "category", cat, "service", srv);
    }

    public synchronized void flushBuffer() {
        queue.addAll(buffer);
        buffer.clear();
    }

    /** POSTs the queue to each report URL; what no URL took stays queued. */
    public void flushReport() {
        final JSONArray body;
        final List<String> urls;
        synchronized (this) {
            if (queue.isEmpty() || reportUrls.isEmpty()) {
                return;
            }
            body = new JSONArray(queue);
            urls = new ArrayList<>(reportUrls);
        }
        for (String url : urls) {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.toString().getBytes("UTF-8"));
                }
                if (c.getResponseCode() / 100 == 2) {
                    synchronized (this) {
                        queue.clear();
                    }
                    return;
                }
            } catch (Exception ignored) {
                // try the next URL
            }
        }
    }
}
