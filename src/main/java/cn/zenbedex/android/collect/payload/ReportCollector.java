/*
 * Accumulates fixed-shape integer samples as JSON objects and serializes them as one array. Each
 * collect call picks a record class from the type code and the number of values, fills any missing
 * id, coordinates or trailing value with fixed fillers, and appends that record's toJson output to
 * a shared array in call order. toJsonString returns everything appended so far without clearing
 * it. The static decode turns the hex-encoded key strings used by the record classes into text.
 */
package cn.zenbedex.android.collect.payload;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportCollector extends SensorBase {

    /**
     * Grows with each accepted collect call; nothing here removes entries.
     */
    private JSONArray records = new JSONArray();
    /**
     * Holds the type of the last accepted call; calls skipped by the MAX_VALUE guard leave it
     * unchanged.
     */
    private int type;

    /**
     * Decodes a hex string whose bytes are chained with XOR against the previous
     * encoded byte and a key derived from {@code key}.
     */
    public static String decode(String str, int key) {
        try {
            // Two hex digits make one byte, so a trailing odd character is ignored; digits are
            // looked up in a lowercase alphabet.
            int arraySize = str.length() >> 1;
            char[] arrCh = str.toCharArray();
            byte[] b = new byte[arraySize];
            for (int i = 0; i < arraySize; ++i) {
                String ch = new String(arrCh, (i << 1), 2);
                b[i] = (byte) ((Integer.valueOf("0123456789abcdef".indexOf(ch.charAt(0)) << 4).byteValue() | Integer.valueOf("0123456789abcdef".indexOf(ch.charAt(1))).byteValue()) & 0xff);
            }
            // Chained step: the first byte is XORed only with 0x1f, and each later byte with the
            // previous still-encoded byte and this mask, so for key 85 the mask is 0x55 ^ 0x1c =
            // 0x49.
            byte parseByte = (byte) (key ^ 0x1c);
            byte b2 = (byte) 0x1f;
            int i3 = 1;
            byte b4 = 0;
            b[0] = (byte) (b[0] ^ b2);
            b2 = b[0];
            while (i3 < arraySize) {
                // Keep the encoded byte before overwriting it, because the next step chains on the
                // encoded value, not the decoded one.
                b4 = b[i3];
                b[i3] = (byte) ((b[i3] ^ b2) ^ parseByte);
                i3++;
                b2 = b4;
            }
            return new String(b, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public String toJsonString() {
        return this.records.toString();
    }

    /**
     * A first value of Integer.MAX_VALUE discards the whole call. Six values map straight to the
     * six record arguments; five leave the last one as Integer.MIN_VALUE, meaning absent; three
     * become id -1 and coordinates 0 and 0, with the third value last; two do the same with the
     * last value absent. Type 1 accepts only six or five values, and any other type or count is
     * dropped silently.
     */
    public void collect(int type, int... values) {
        if (values[0] != Integer.MAX_VALUE) {
            this.type = type;
            if (type == 0 && values.length == 6) {
                JSONObject toJson = new NetworkRecord(this, values[0], values[1], values[2], values[3], values[4], values[5]).toJson();
                this.records.put(toJson);
            } else if (type == 0 && values.length == 3) {
                JSONObject toJson2 = new NetworkRecord(this, -1, values[0], values[1], 0, 0, values[2]).toJson();
                this.records.put(toJson2);
            } else if (type == 1 && values.length == 6) {
                JSONObject toJson3 = new TouchRecord2(this, values[0], values[1], values[2], values[3], values[4], values[5]).toJson();
                this.records.put(toJson3);
            } else if (type == 0 && values.length == 5) {
                JSONObject toJson4 = new NetworkRecord(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE).toJson();
                this.records.put(toJson4);
            } else if (type == 0 && values.length == 2) {
                JSONObject toJson5 = new NetworkRecord(this, -1, values[0], values[1], 0, 0, Integer.MIN_VALUE).toJson();
                this.records.put(toJson5);
            } else if (type == 1 && values.length == 5) {
                JSONObject toJson6 = new TouchRecord2(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE).toJson();
                this.records.put(toJson6);
            } else if (type == 2 && values.length == 6) {
                JSONObject toJson7 = new TouchRecord(this, values[0], values[1], values[2], values[3], values[4], values[5]).toJson();
                this.records.put(toJson7);
            } else if (type == 2 && values.length == 3) {
                JSONObject toJson8 = new TouchRecord(this, -1, values[0], values[1], 0, 0, values[2]).toJson();
                this.records.put(toJson8);
            } else if (type == 3 && values.length == 6) {
                JSONObject toJson9 = new DeviceRecord(this, values[0], values[1], values[2], values[3], values[4], values[5]).toJson();
                this.records.put(toJson9);
            } else if (type == 3 && values.length == 3) {
                JSONObject toJson10 = new DeviceRecord(this, -1, values[0], values[1], 0, 0, values[2]).toJson();
                this.records.put(toJson10);
            } else if (type == 2 && values.length == 5) {
                JSONObject toJson11 = new TouchRecord(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE).toJson();
                this.records.put(toJson11);
            } else if (type == 2 && values.length == 2) {
                JSONObject toJson12 = new TouchRecord(this, -1, values[0], values[1], 0, 0, Integer.MIN_VALUE).toJson();
                this.records.put(toJson12);
            } else if (type == 3 && values.length == 5) {
                JSONObject toJson13 = new DeviceRecord(this, values[0], values[1], values[2], values[3], values[4], Integer.MIN_VALUE).toJson();
                this.records.put(toJson13);
            } else if (type == 3 && values.length == 2) {
                JSONObject toJson14 = new DeviceRecord(this, -1, values[0], values[1], 0, 0, Integer.MIN_VALUE).toJson();
                this.records.put(toJson14);
            }
        }
    }
}
