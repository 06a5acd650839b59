/*
 * Sets up a monitoring SDK from a JSON configuration string, then forwards SLA, API error and
 * event reports to the monitor instance it obtained. init parses the config, registers the
 * configuration and report address lists under the configuration address, starts the monitor with
 * an extra-parameters callback, and flushes buffered data. The monitor field stays null until init
 * reaches its end, so until then every reporting method returns without doing anything.
 */
package app.ads;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;

import cn.zenbedex.android.common.ContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ms.bz.bd.c.o4;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SdkMonitorWrapper extends BaseMonitor {
    private SDKMonitor monitor;

    @Override
    public boolean init(String cfgStr) {
        Context applicationContext = ContextHolder.getContext();
        JSONObject configJson = null;
        // A null string, or text that is not valid JSON, makes init return false before the SDK is
        // touched.
        if (cfgStr != null) {
            try {
                configJson = new JSONObject(cfgStr);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (configJson == null) {
            return false;
        }
        String configUrl = null;
        String reportUrl = null;
        try {
            configUrl = configJson.getString(
                    (String) o4.a(0x1000001, 0, 0x0L, "", new byte[]{}));
            reportUrl = configJson.getString(
                    (String) o4.a(0x1000001, 0, 0x0L, "", new byte[]{}));
            List<String> configUrls = new ArrayList<String>();
            List<String> reportUrls = new ArrayList<String>();
            JSONArray configNodes = configJson.getJSONArray((String) o4.a(0x1000001, 0, 0x0L, "", new byte[]{}));
            JSONArray reportNodes = configJson.getJSONArray((String) o4.a(0x1000001, 0, 0x0L, "", new byte[]{}));
            for (int i = 0; i < configNodes.length(); ++i) {
                configUrls.add(configNodes.getString(i));
            }
            for (int i = 0; i < reportNodes.length(); ++i) {
                reportUrls.add(reportNodes.getString(i));
            }
            // Both lists need at least one entry. An empty array under either key ends init with
            // false and nothing registered.
            if (configUrls.size() <= 0 || reportUrls.size() <= 0) {
                return false;
            }
            SDKMonitorUtils.setConfigUrl(configUrl, configUrls);
            SDKMonitorUtils.setDefaultReportUrl(configUrl, reportUrls);
        } catch (JSONException e) {
            // Initialization continues with whatever values were read
            e.printStackTrace();
        }
        // Two keys are taken out of the config object before it is handed to the SDK.
        configJson.remove((String) o4.a(0x1000001, 0, 0x0L, "", new byte[]{}));
        configJson.remove((String) o4.a(0x1000001, 0, 0x0L, "", new byte[]{}));
        // The callback captures this same object, so it sees the config after those removals.
        JSONObject finalConfigJson = configJson;
        String finalReportUrl = reportUrl;
        SDKMonitorUtils.initMonitor(applicationContext, configUrl, configJson,
                new SDKMonitor.IGetExtendParams() {
                    public Map<String, String> a() {
                        HashMap<String, String> map = new HashMap<String, String>();
                        try {
                            // This entry's value is one of two constants, chosen by a boolean in
                            // the config. If that boolean is missing, the exception is printed and
                            // the entry is left out, but the report address entry is still added.
                            map.put((String) o4.a(0x1000001, 0, 0x0L, "", new byte[]{}),
                                    (String) (finalConfigJson.getBoolean((String) o4.a(0x1000001, 0, 0x0L, "", new byte[]{})) ?
                                            o4.a(0x1000001, 0, 0x0L, "", new byte[]{}) : o4.a(0x1000001, 0, 0x0L, "", new byte[]{})));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        map.put((String) o4.a(0x1000001, 0, 0x0L, "", new byte[]{}),
                                finalReportUrl);
                        return map;
                    }

                    @Override
                    public String b() {
                        // Returns null on every call.
                        return null;
                    }
                });
        // The instance is looked up by the same configuration address used to register the lists
        // and start the monitor, and is then flushed.
        monitor = SDKMonitorUtils.getInstance(configUrl);
        monitor.flushBuffer();
        monitor.flushReport();
        return true;
    }

    @Override
    public void monitorSLA(long service, long status, String type, String tag, String cost, int duration,
            JSONObject extra) {
        if (monitor == null) {
            return;
        }
        monitor.monitorSLA(service, status, type, tag, cost, duration, extra);
    }

    @Override
    public void monitorApiError(long service, long code, String domain, String param, String result, int unused,
            JSONObject extra) {
        if (monitor == null) {
            return;
        }
        monitor.monitorApiError(service, code, domain, param, result, unused, extra);
    }

    @Override
    public void monitorEvent(String data, JSONObject extra, JSONObject cat, JSONObject srv) {
        if (monitor == null) {
            return;
        }
        // An event is sent only when extra or cat is non-empty. srv is not checked, so extra {}
        // with cat null drops the event whatever srv holds.
        boolean valid = (extra != null && extra.length() > 0) || ((cat != null && cat.length() > 0));
        if (valid) {
            monitor.monitorEvent(data, extra, cat, srv);
        }
    }
}
