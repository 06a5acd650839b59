/*
 * Builds a JSON array string describing up to ten nearby Wi-Fi networks, each with encoded SSID
 * and BSSID fields. The scan list comes from a WifiManager method invoked by reflection and is
 * sorted with ScanResultComparator before the first ten entries are taken. A null context, any
 * failure or an empty list gives "[]".
 */
package app.ads;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiScanner {
    public static String scanWifiJson(Context context) {
        JSONArray wifiArray = new JSONArray();
        String result = null;
        if (context == null) {
            return wifiArray.toString();
        } else {
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                Method declaredMethod = wifiManager.getClass().getDeclaredMethod(new String(StringCodec.decode("")));
                List<ScanResult> wifiList = null;
                if (declaredMethod != null) {
                    wifiList = (List<ScanResult>) declaredMethod.invoke(wifiManager);
                }
                if (wifiList != null && wifiList.size() > 0) {
                    // Sorting happens before the ten-entry cut, so the comparator decides which
                    // networks are kept.
                    Collections.sort(wifiList, new ScanResultComparator());
                }
                if (wifiList != null && wifiList.size() > 0) {
                    for (int i = 0; i < wifiList.size() && i < 10; i++) {
                        JSONObject wifiObj = new JSONObject();
                        // A JSON error drops only that one entry; the other entries are still
                        // added.
                        try {
                            wifiObj.put("ss", WifiFieldEncoder.encode(wifiList.get(i).SSID));
                            wifiObj.put("", WifiFieldEncoder.encode(wifiList.get(i).BSSID));
                            wifiArray.put(wifiObj);
                        } catch (JSONException e) {
                        }
                    }
                    result = wifiArray.toString();
                }
            } catch (Throwable th) {
            }

            // A Throwable from reflection or encoding leaves result null, so "[]" is returned in
            // that case too.
            if (result == null) {
                result = "[]";
            }
            return result.trim();
        }
    }
}
