package cn.zenbedex.android.common;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * A one-line summary of a report request for the debug log: the URL and its params in key order.
 */
public class ProfileDigest {
    public static String digest(String url, HashMap params) {
        StringBuilder sb = new StringBuilder(String.valueOf(url));
        if (params != null) {
            for (Object o : new TreeMap<Object, Object>(params).entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                sb.append(' ').append(entry.getKey()).append('=').append(entry.getValue());
            }
        }
        return sb.toString();
    }
}
