package cn.zenbedex.android.core.device;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StringHelper {
    private static final Pattern PATTERN_I = Pattern.compile(decode("7e7144762a1d37055f24114d7a50633962017a26113b0d576f34576f345779560d240b3e0c50674d7f255e6b37002a1943187b005c6b41772d154e2d154e2d032d51651f3c", 20));

    public static String formatIp(int ipInt) {
        return String.valueOf(ipInt & 255) + decode("0e", 107) + String.valueOf((ipInt >> 8) & 255) + decode("0e", 18) + String.valueOf((ipInt >> 16) & 255) + decode("0e", 121) + String.valueOf((ipInt >> 24) & 255);
    }

    /**
     * Each byte becomes two lowercase hex digits followed by a separator. The final substring
     * drops the last separator, so an empty array would make it throw.
     */
    public static String toMacString(byte[] bytes) {
        if (bytes != null) {
            StringBuffer sb = new StringBuffer(bytes.length);
            String str = decode("1a", 29);
            for (byte b : bytes) {
                String hstr = Integer.toHexString(b & 255);
                if (hstr.length() == 1) {
                    sb.append(decode("10", 118));
                }
                sb.append(hstr).append(str);
            }
            // This assumes the separator is one character long.
            return sb.substring(0, sb.length() - 1);
        }
        return "";
    }

    /**
     * Splits on a literal substring, not a regex, and drops empty or blank pieces. A null or empty
     * str gives an empty list, a null or empty separator gives the whole string, and a str equal
     * to f gives an empty list.
     */
    public static List split(String str, String f) {
        List list = new ArrayList();
        if (str == null || str.length() == 0) {
            return list;
        }
        if (f == null || f.length() == 0) {
            list.add(str);
            return list;
        }
        if (str.equals(f)) {
            return list;
        }
        while (true) {
            int p = str.indexOf(f);
            if (p == -1) {
                if (!isEmpty(str)) {
                    list.add(str);
                }
                return list;
            } else if (p == 0) {
                str = str.substring(f.length() + p);
            } else if (p < 1) {
                continue;
            } else {
                String sub = str.substring(0, p);
                list.add(sub);
                str = str.substring(f.length() + p);
            }
        }
    }

    /**
     * Whitespace-only strings count as empty.
     */
    public static boolean isEmpty(String value) {
        return value == null || "".equals(value.trim()) || value.length() == 0;
    }

    /**
     * A null array or an array of only null or "" values is empty. Unlike isEmpty, whitespace-only
     * strings count as non-empty here.
     */
    public static boolean isAllEmpty(String... values) {
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (value != null && !"".equals(value)) {
                if (value.length() > 0) {
                    return false;
                }
            }
        }
        return true;
    }

    public static String formatPrefixLength(int prefixLen) {
        int bits = -1 << (32 - prefixLen);
        return String.valueOf((bits >> 24) & 255) + decode("0e", 22) + ((bits >> 16) & 255) + decode("0e", 60) + ((bits >> 8) & 255) + decode("0e", 39) + (bits & 255);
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
            byte exByte = (byte) (19 ^ ex);
            data[0] = (byte) (data[0] ^ 32);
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

    /**
     * Null and empty input are returned as they are.
     */
    public static String convert(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        return new StringBuilder(str).reverse().toString();
    }

    /**
     * Must match the whole string; a null str throws from the matcher.
     */
    public static boolean isValidHost(String str) {
        return PATTERN_I.matcher(str).matches();
    }
}
