package cn.zenbedex.android.core.device;

import android.text.TextUtils;

public class MarkerChecker {

    private static final String MARKER = decode("50365f3b593043693a582c5f147217", 95);

    /**
     * Uses its own constants 0x58 and 4, so strings encoded for other classes decode differently
     * here.
     */
    public static String decode(String input, int key) {
        try {
            int size = input.length() / 2;
            char[] cs = input.toCharArray();
            byte[] arrayByte = new byte[size];

            for (int i = 0; i < size; ++i) {
                int tmpIdx = i * 2;
                int high = "0123456789abcdef".indexOf(cs[tmpIdx]) << 4;
                arrayByte[i] = (byte) ("0123456789abcdef".indexOf(cs[tmpIdx + 1]) | high);
            }

            byte mask = (byte) (key ^ 0x58);
            arrayByte[0] ^= 4;
            byte pre = arrayByte[0];

            for (int i = 1; i < size; ++i) {
                byte tmp = arrayByte[i];
                arrayByte[i] = (byte) (pre ^ arrayByte[i] ^ mask);
                pre = tmp;
            }

            return new String(arrayByte, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A null or empty input is never a match; otherwise this is a plain substring test.
     */
    public static boolean containsMarker(String input) {
        return !TextUtils.isEmpty(input) && input.contains(MARKER);
    }
}
