package cn.zenbedex.android.core.device;

import android.content.pm.PackageManager;
import android.text.TextUtils;

public class PackageChecker {
    /**
     * Both markers are decoded once, when the class loads, using this class's own decode keys.
     */
    private static final String TARGET_PACKAGE = decode("014761042e092b0228012b4e68577015331c2742624e705a634c", 124);
    private static final String NAME_MARKER = decode("0f0f754e3d533142265e2953", 33);

    // Decodes a hex string scrambled with a rolling XOR.
    public static String decode(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[index * 2]) << 4 | "0123456789abcdef".indexOf(chars[(index * 2) + 1]));
            }
            byte key = (byte) (i ^ 55);
            bytes[0] = (byte) (bytes[0] ^ 98);
            byte previous = bytes[0];
            for (int index = 1; index < length; index++) {
                byte current = bytes[index];
                bytes[index] = (byte) ((bytes[index] ^ previous) ^ key);
                previous = current;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns true if the target package is installed, or if value contains the marker. A null or
     * empty value leaves only the package check.
     */
    public static boolean isSuspicious(PackageManager packageManager, String value) {
        return PackageUtils.getPackageInfo(packageManager, TARGET_PACKAGE) != null || (!TextUtils.isEmpty(value) && value.contains(NAME_MARKER));
    }
}
