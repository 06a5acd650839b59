package app.download;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads.StringDecoder;

/** @noinspection ALL*/
public final class DeviceInfo {

    private static final String LABEL = StringDecoder.decode("");

    private static Map<String, String> map;

    // Keys that callers are not allowed to exclude
    private static String[] info = new String[]{
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
    };

    public static String getInfo(Context context) {
        return buildString(context, new ArrayList<String>());
    }

    public static String getInfoWithExtras(Context context, List<String> others) {
        return buildString(context, others);
    }

    private static List<String> elide(List<String> excludes) {
        for (String string : info) {
            if (!excludes.contains(string)) {
                continue;
            }
            if (SystemUtil.trace) {
                StringDecoder.decode("");
            }
            excludes.remove(string);
        }
        return excludes;
    }

    private static Map<String, String> putIfNotEmpty(String key, String value, Map<String, String> map) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
        return map;
    }

    private static void addIfNotEmpty(String key, String value, HashMap<String, String> map) {
        if (!TextUtils.isEmpty(value)) {
            map.put(key, value);
        }
    }

    private static String buildString(Context context, List<String> others) {
        synchronized (DeviceInfo.class) {
            others = elide(others);
            HashMap<String, String> result = new HashMap<String, String>();
            initBaseInfo(context);
            Map<String, String> info = new HashMap<String, String>(map);
            info = putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getNetworkType(context), info);
            for (String key : others) {
                info.remove(key);
            }
            for (String key : info.keySet()) {
                String value = info.get(key);
                addIfNotEmpty(key, value, result);
            }
            return UrlParams.buildQuery(result, StringDecoder.decode(""));
        }
    }

    private static void initBaseInfo(Context context) {
        if (map == null) {
            map = new HashMap<String, String>();
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getPackageName2(context), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getScreenHeight(context), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getScreenWidth(context), map);
            putIfNotEmpty(StringDecoder.decode(""), String.valueOf(DeviceInfo2.getVersionCode(context)), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getVersionName(context), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getBuildModel(context), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getManufacturer(context), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getSdkVersion(context), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getDensityDpi(context), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceIdProvider.getDeviceId(context), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getLocale(context), map);
            putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getAppSignature(context), map);
        }
        if (!TextUtils.isEmpty(DeviceInfo2.getNetworkOperator(context))) {
            if (!map.containsKey(StringDecoder.decode(""))) {
                putIfNotEmpty(StringDecoder.decode(""), DeviceInfo2.getNetworkOperator2(context), map);
            }
        }
        if (!map.containsKey(StringDecoder.decode(""))) {
            putIfNotEmpty(StringDecoder.decode(""), ChannelReader.getChannel(context), map);
        }
    }
}
