/*
 * Holds one snapshot of a provider's three ids, name, udid and log, or only a stack trace, along
 * with the milliseconds since collection began. It renders that snapshot as a nested JSON object.
 * Values are read from the provider getters once, at construction. The emptiness and id checks
 * here decide which records a batch keeps, where it places them and which one it outputs.
 */
package cn.zenbedex.android.identifier;

import android.text.TextUtils;

import cn.zenbedex.android.identifier.base.IdProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 原始的id采集记录
 */
public class Record {

    public String id1;
    public String id2;
    public String id3;
    public String id4;
    public String id5;
    public String id6;
    public long elapsedMillis;

    private Record(IdProvider idProvider, long elapsedMillis) {
        this.id1 = idProvider.getOaid();
        this.id2 = idProvider.getVaid();
        this.id3 = idProvider.getAaid();
        this.id4 = idProvider.getProviderName();
        this.id5 = idProvider.getUdid();
        this.id6 = idProvider.getLog();
        this.elapsedMillis = elapsedMillis;
    }

    /**
     * A stack-trace record leaves id1 through id5 null, so hasAnyId is false and a batch appends
     * it at the end.
     */
    private Record(String stacktrace, long elapsedMillis) {
        this.id6 = stacktrace;
        this.elapsedMillis = elapsedMillis;
    }

    public static Record of(IdProvider idProvider, long elapsedMillis) {
        return new Record(idProvider, elapsedMillis);
    }

    public static Record of(String stacktrace, long elapsedMillis) {
        return new Record(stacktrace, elapsedMillis);
    }

/**
 * Uses the same hex-and-chained-XOR decoding as Collector.decode, but with its own fixed
 * constants, and returns an empty string on failure.
 */
public static String decode(String s, int key) {
    try {
        int size = s.length() / 2;
        char[] ss = s.toCharArray();
        byte[] b = new byte[size];
        String base = "0123456789abcdef";
        for (int i = 0; i < size; i++) {
            byte h = (byte) (base.indexOf(ss[i * 2]) << 4);
            byte l = (byte) base.indexOf(ss[i * 2 + 1]);
            b[i] = (byte) (h | l);
        }
        key = key ^ 0x7a;

        b[0] ^= 0x6e;
        byte last = b[0];

        for (int i = 1; i < b.length; ++i) {
            byte x = b[i];
            b[i] = (byte) (last ^ b[i] ^ key);
            last = x;
        }

        return new String(b, "utf-8");
    } catch (Exception e) {
        e.printStackTrace();
    }
    return "";
}

    /**
     * 是否为空数据
     */
    public boolean isEmpty() {
        // The provider name id4 and the elapsed time are ignored. id1 to id3 are checked only for
        // null while id5 and id6 use TextUtils.isEmpty, so a zero-length id1 counts as data but a
        // zero-length id5 does not.
        return id1 == null && id2 == null && id3 == null
                && TextUtils.isEmpty(id5) && TextUtils.isEmpty(id6);
    }

    public boolean hasAnyId() {
        return id1 != null || id2 != null || id3 != null;
    }

    public JSONObject toJson() {
        // Returns null for an empty record or when a JSONException occurs. Android's
        // JSONObject.put drops a key whose value is null, so missing fields are left out rather
        // than written as null.
        if (!isEmpty()) {
            try {
                JSONObject idObj = new JSONObject();
                idObj.put(decode("0100670d", 0x74), id1);
                idObj.put(decode("0f3d6930", 0x47), id2);
                idObj.put(decode("186a7e67", 0x7), id3);
                idObj.put(decode("0c23712c7b", 0x49), id4);
                idObj.put(decode("181e611f7b197a", 0x77), id5);
                idObj.put(decode("03437b4369456b", 0x31), id6);
                idObj.put(decode("1a27702f56034a04", 0x40), elapsedMillis);
                JSONObject result = new JSONObject();
                result.put(decode("030f6002", 0x7c), idObj);
                return result;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
