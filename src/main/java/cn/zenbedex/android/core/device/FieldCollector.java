package cn.zenbedex.android.core.device;

import cn.zenbedex.android.collect.metadata.Indexed;
import cn.zenbedex.android.core.payload.DeviceInfo;
import cn.zenbedex.android.collect.payload.Snapshot;
import cn.zenbedex.android.shell.common.CollectorError;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FieldCollector {
    public static final String FIELD_TAG = decode("2d1961047d0d6c1c", 41);
    public static final String SOURCE_MARKER = decode("2a656c67777a717b", 88);
    private static final List EXCLUDED_IDS = Arrays.asList(new Integer[]{214, 10, 11, 12, 13, 67, 27, 69, 79, 90, 86, 91, 101, 102, 103, 206, 49, 36, 80, 50, 39, 199, 26, 92});

    /**
     * Builds an index-to-value map from DeviceInfo fields annotated with Indexed. Indices in list
     * and negative indices are skipped. A missing annotation counts as index 0.
     */
    public static Map collect(DeviceInfo info, String source, List list) throws IllegalAccessException {
        Snapshot pvalue;
        Integer annRaw;
        Map map = new HashMap();
        // When source equals SOURCE_MARKER, the "cropped" mode drops EXCLUDED_IDS from direct
        // values and skips the error entry.
        boolean cropped = SOURCE_MARKER.equals(source);
        long key42 = 0;
        long key51 = 0;
        Field[] fields = info.getClass().getDeclaredFields();
        for (Field field : fields) {
            if (field.isAnnotationPresent(Indexed.class)) {
                field.setAccessible(true);
                Indexed ann = field.getAnnotation(Indexed.class);
                int index = ann != null ? ann.value() : 0;
                if (index >= 0 && !list.contains(index)) {
                    pvalue = (Snapshot) field.get(info);
                    if (pvalue != null) {
                        pvalue = Snapshot.normalize(pvalue);
                        // The raw values of 42 and 51 are captured even if the entries are later
                        // excluded or use the alternate value.
                        if (index == 51 && (pvalue.value instanceof Long)) {
                            key51 = ((Long) pvalue.value).longValue();
                        }
                        if (index == 42 && (pvalue.value instanceof Long)) {
                            key42 = ((Long) pvalue.value).longValue();
                        }
                        // A null value is replaced with "" so the map never holds null for a used
                        // value.
                        if (pvalue.value == null) {
                            pvalue.value = "";
                        }
                        if (pvalue.useValue) {
                            if (!cropped || !EXCLUDED_IDS.contains(index)) {
                                annRaw = index;
                                Object pval = pvalue.value;
                                map.put(annRaw, pval);
                            } else {
                                continue;
                            }
                        } else if (pvalue.alternate != null) {
                            annRaw = index;
                            Object aval = pvalue.alternate;
                            map.put(annRaw, aval);
                        }
                    }
                }
            }
        }
        // Entry 51 is stored masked with the value of entry 42.
        if (key42 != 0 && map.get(51) != null) {
            // For example, 51 = 5 and 42 = 3 store 6. This is skipped when 42 is 0 or absent, and
            // it overwrites whatever 51 held, including an alternate value.
            map.put(51, Long.valueOf(key51 ^ key42));
        }
        if (!cropped) {
            String msg = CollectorError.getErrorMsg();
            if (!StringHelper.isEmpty(msg)) {
                JSONObject errObj = new JSONObject();
                try {
                    errObj.put(decode("2178737564", 95), msg);
                } catch (JSONException e) {
                }
                Snapshot errSnap = new Snapshot();
                errSnap.useValue = true;
                errSnap.type = 2;
                errSnap.value = errObj.toString();
                // The collector error JSON goes into slot 199, replacing any field value already
                // stored there.
                map.put(199, errSnap.value);
            }
        }
        return map;
    }

    // Decodes a hex-encoded, XOR-chained string with the given key.
    public static String decode(String exv, int ex) {
        String rs = "";
        try {
            int len = exv.length() / 2;
            char[] chars = exv.toCharArray();
            byte[] data = new byte[len];
            String srcRaw = "0123456789abcdef";
            for (int i = 0; i < len; i++) {
                int pos = i * 2;
                data[i] = (byte) ((((srcRaw.indexOf(chars[pos]) << 4) | srcRaw.indexOf(chars[pos + 1]))) & 255);
            }
            byte exByte = (byte) (60 ^ ex);
            data[0] = (byte) (data[0] ^ 78);
            byte prev = data[0];
            for (int i2 = 1; i2 < len; i2++) {
                byte next = data[i2];
                data[i2] = (byte) ((prev ^ data[i2]) ^ exByte);
                prev = next;
            }
            rs = new String(data, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rs;
    }
}
