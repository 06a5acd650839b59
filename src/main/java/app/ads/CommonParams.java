/*
 * Assembles the device and app parameters sent with requests and turns such a map into a
 * URL-encoded query string. A base set is computed on the first call and kept in a static map.
 * buildParams copies that set into a fresh map each time and adds values that can change between
 * calls: the current time, operator code, device id, locale and network type.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    public static final String keyAnid = "anid";
    public static final String keyApp = "app";
    public static final String keyChan = "chan";
    public static final String keyLocale = "locale";
    public static final String keyManu = "manu";
    public static final String keyModel = "model";
    public static final String keyNet = "net";
    public static final String keyOaid = "oaid";
    public static final String keyOpcode = "opcode";
    public static final String keyPlatform = "plat";
    public static final String keyBlankLeading = "";
    public static final String keyBlankAfterPlatform = "";
    public static final String keyBlankMidPlatformModel = "";
    public static final String keyBlankBeforeModel = "";
    public static final String keyBlankAfterManu = "";
    public static final String keyBlankBeforeApp = "";
    public static final String keyBlankAfterApp = "";
    public static final String keyBlankBeforeAnid = "";
    public static final String keyBlankAfterAnid = "";
    public static final String keyBlankAfterOaid = "";
    public static final String keyBlankMidOaidChan = "";
    public static final String keyBlankBeforeChan = "";
    /**
     * This is read only while the base set is first built, so assigning it after the first
     * buildParams call does not change the channel sent.
     */
    public static String channel = "";
    private static HashMap<String, String> baseParamCache = new HashMap<>();
    private static boolean baseParamsReady = false;

    private static HashMap<String, String> getBaseParams(Context context) {
        // After the first build, the same shared map is returned each time. The ready flag is set
        // only after all entries are stored.
        if (baseParamsReady) {
            return baseParamCache;
        }
        baseParamCache.put("app", DeviceInfo.getAppId(context));
        baseParamCache.put("", "103");
        baseParamCache.put("plat", "");
        baseParamCache.put("model", DeviceInfo.getModel());
        baseParamCache.put("manu", DeviceInfo.getManufacturer());
        baseParamCache.put("", String.valueOf(DeviceInfo.getOsVersion()));
        baseParamCache.put("", String.valueOf(DeviceInfo.getScreenWidth(context)));
        baseParamCache.put("", String.valueOf(DeviceInfo.getScreenHeight(context)));
        baseParamCache.put("", String.valueOf(DeviceInfo.getVersionCode(context)));
        baseParamCache.put("", DeviceInfo.getVersionName(context));
        baseParamCache.put("", DeviceInfo.isRooted() ? "1" : "0");
        baseParamCache.put("chan", channel);
        baseParamsReady = true;
        return baseParamCache;
    }

    public static HashMap<String, String> buildParams(Context context, String str) {
        HashMap<String, String> baseParams = getBaseParams(context);
        // Copies the cached map so the per-call entries below never end up in the shared base set.
        HashMap<String, String> hashMap = new HashMap<>();
        if (baseParams != null) {
            hashMap.putAll(baseParams);
        }
        hashMap.put("", String.valueOf(System.currentTimeMillis()));
        String opcode = DeviceInfo.getOperatorCode(context);
        // Operator code and network type are left out entirely when empty, while locale is always
        // put.
        if (!TextUtils.isEmpty(opcode)) {
            hashMap.put("opcode", opcode);
        }
        // Falls back to the device's own id when no id was passed in
        if (!TextUtils.isEmpty(str) || !TextUtils.isEmpty(str = DeviceInfo.getAndroidId(context))) {
            // This is reached only when one of the two ids is non-empty; otherwise the map carries
            // no anid entry.
            hashMap.put("anid", str);
        }
        hashMap.put("locale", DeviceInfo.getLocale());
        String networkType = DeviceInfo.getNetworkType(context);
        if (!TextUtils.isEmpty(networkType)) {
            hashMap.put("net", networkType);
        }
        return hashMap;
    }

    public static String encodeParams(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        // Pairs come out in HashMap iteration order, not insertion order. Each key and value is
        // encoded as UTF-8 form data, so {"q": "a b"} becomes "q=a+b&" before trimming.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            try {
                // A null value makes URLEncoder throw NullPointerException, which this catch does
                // not handle.
                String encode = URLEncoder.encode(entry.getValue(), "UTF-8");
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append("=").append(encode).append("&");
            } catch (UnsupportedEncodingException e) {
            }
        }
        // Drops the trailing "&". An empty map leaves the builder empty, so substring(0, -1)
        // throws StringIndexOutOfBoundsException.
        return sb.substring(0, sb.length() - 1);
    }
}
