package cn.zenbedex.android.core.device;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

public class EnvironmentChecker {
    private static final String TASK_MARKER = decode("364461073d103c1233153a172d4b6f467b5d76567b41", 99);
    private static final String MODEL_MARKER = decode("070a397158775977", 53);
    private static final String BRAND_MARKER = decode("272573277c20752262", 25);
    private static final String MARKER_A = decode("071c531e5c19551b424950554a26", 0);
    private static final String MARKER_B = decode("072c532e5c29552b4279570b", 48);

    /**
     * The cheap string checks run first. The running-task scan needs a permission and a system
     * call, so it runs last. A null context returns false before any check is made.
     */
    public static boolean isEmulator(Context context, String value) {
        String brand;
        String taskPackages;
        if (context == null) {
            return false;
        }
        // If value contains either marker, the method returns true without reading any Build
        // fields.
        if (!TextUtils.isEmpty(value) && (value.contains(MARKER_A) || value.contains(MARKER_B))) {
            return true;
        }
        String fullBrand = Build.BRAND;
        // BRAND is cut to 30 characters before the exact comparison. A brand that is longer than
        // the marker but shares its first 30 characters still matches.
        if (fullBrand == null || fullBrand.length() <= 30) {
            brand = fullBrand;
        } else {
            brand = fullBrand.substring(0, 30);
        }
        if (BRAND_MARKER.equals(brand) || MODEL_MARKER.equals(Build.MODEL)) {
            return true;
        }
        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
        // Without GET_TASKS the task list is treated as empty, so only the earlier checks can
        // return true.
        if (PermissionUtils.hasPermission(context, "android.permission.GET_TASKS")) {
            StringBuilder sb = new StringBuilder();
            // Package names are joined with a decoded separator. The contains() test runs on the
            // joined string, so a marker can match across a boundary between two names.
            for (ActivityManager.RunningTaskInfo info : activityManager.getRunningTasks(Integer.MAX_VALUE)) {
                String packageName = info.baseActivity.getPackageName();
                if (sb.length() > 0) {
                    sb.append(decode("79", 95));
                }
                sb.append(packageName);
            }
            taskPackages = sb.toString();
        } else {
            taskPackages = "";
        }
        return !TextUtils.isEmpty(taskPackages) && taskPackages.contains(TASK_MARKER);
    }

    // Decodes a hex string scrambled with a rolling XOR.
    public static String decode(String str, int i) {
        try {
            int length = str.length() / 2;
            char[] chars = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                bytes[index] = (byte) ("0123456789abcdef".indexOf(chars[index * 2]) << 4 | "0123456789abcdef".indexOf(chars[(index * 2) + 1]));
            }
            byte key = (byte) (i ^ 43);
            bytes[0] = (byte) (bytes[0] ^ 85);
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
}
