// Stand-in for the Bytedance SDK monitor's entry (com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils),
// served by no registry: keeps one SDKMonitor per app id with its config and report URLs.
package com.bytedance.framwork.core.sdkmonitor;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SDKMonitorUtils {
    private static final Map<String, SDKMonitor> monitors = new HashMap<>();
    private static final Map<String, List<String>> configUrls = new HashMap<>();

    private SDKMonitorUtils() {
    }

    public static synchronized SDKMonitor getInstance(String aid) {
        SDKMonitor monitor = monitors.get(aid);
        if (monitor == null) {
            monitor = new SDKMonitor();
            monitors.put(aid, monitor);
        }
        return monitor;
    }

    public static synchronized void setConfigUrl(String aid, List<String> urls) {
        configUrls.put(aid, new ArrayList<>(urls));
    }

    public static synchronized void setDefaultReportUrl(String aid, List<String> urls) {
        SDKMonitor monitor = getInstance(aid);
        monitor.reportUrls.clear();
        monitor.reportUrls.addAll(urls);
    }

    public static synchronized void initMonitor(Context context, String aid, JSONObject config,
            SDKMonitor.IGetExtendParams params) {
        getInstance(aid).extendParams = params;
    }
}
