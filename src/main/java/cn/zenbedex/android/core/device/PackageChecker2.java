package cn.zenbedex.android.core.device;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 检测指定应用是否已安装，命中至少三个时返回 true
 */

public class PackageChecker2 {
    /**
     * Each constant is decoded once at class load; a failed decode gives "", which no installed
     * package name matches.
     */
    private static final String PACKAGE_1 = decode("3d4761042d07250a345177486005370f211832", 31);
    private static final String PACKAGE_2 = decode("3d68612b2d282525347e7767602a2f3b2f272c2f22286272736474", 48);
    private static final String PACKAGE_3 = decode("3d3e617d2d7e257334287731607c2077325f005d01580f44581e49084e", 102);
    private static final String PACKAGE_4 = decode("3d28616b2d682565343e792f643777276631616b22692f622a6b266c2e65", 112);
    private static final String PACKAGE_5 = decode("3d3261712d72257f3424773d60702f612f7d2c752272", 106);

    private static final String[] PACKAGES = {
            PACKAGE_1, PACKAGE_2, PACKAGE_3, PACKAGE_4, PACKAGE_5
    };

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

            byte mask = (byte) (key ^ 0x54);
            arrayByte[0] ^= 0x5e;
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
     * Counts installed packages from the list; with five names, any three or more installed gives
     * true. Lookup failures count as not installed.
     */
    public static boolean hasSuspiciousPackages(PackageManager pm) {
        int count = 0;
        for (String pkg : PACKAGES) {
            PackageInfo packageInfo = PackageUtils.getPackageInfo(pm, pkg);
            if (packageInfo != null) {
                count++;
            }
        }
        return count >= 3;
    }
}
