package cn.zenbedex.android.core.device;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class PackageUtils {


    /**
     * Returns null when the package is missing or the lookup throws, so callers can treat null as
     * not installed.
     */
    public static PackageInfo getPackageInfo(PackageManager pm, String pkg) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = pm.getPackageInfo(pkg, 0);
        } catch (Exception ignored) {
        }
        return packageInfo;
    }

    public static PermissionInfo getPermissionInfo(PackageManager pm, String name) {
        PermissionInfo permissionInfo = null;
        try {
            permissionInfo = pm.getPermissionInfo(name, 0);
        } catch (Exception ignored) {
        }
        return permissionInfo;
    }

    /**
     * 收集 mac 地址
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static String getMacAddress() {
        if (Build.VERSION.SDK_INT > 23) {
            try {
                List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
                for (NetworkInterface anInterface : interfaces) {
                    // Only the first interface whose name matches, ignoring case, is used.
                    if (!anInterface.getName().equalsIgnoreCase(decode("6e367a3924", 90))) {
                        continue;
                    }
                    byte[] mac = anInterface.getHardwareAddress();
                    if (mac == null) {
                        return "";
                    }
                    StringBuilder buf = new StringBuilder();
                    for (byte aMac : mac) {
                        buf.append(String.format(decode("3c33275945", 81), aMac));
                    }
                    // Each byte is formatted with a trailing separator, so the last one is
                    // removed; six bytes give 17 characters.
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    return buf.toString().toLowerCase();
                }
            } catch (Exception ignored) {
            }
        }
        return "";
    }


    /**
     * Reads a property through a reflectively loaded class; any Throwable yields "".
     */
    public static String getProperty(String pro) {
        String res = "";
        try {
            Class<?> clazz = Class.forName(decode("78796b6f76697b233a3f67424d484a59426460797f6c686a756663", 1));
            res = (String) clazz.getMethod(decode("7e6f76", 26), String.class).invoke(clazz, pro);
        } catch (Throwable ignored) {
        }
        return res;
    }

    /**
     * Same decoding scheme as the other classes but with its own constants 0x77 and 0x19, so
     * encoded strings are not interchangeable between classes.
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

            byte mask = (byte) (key ^ 0x77);
            arrayByte[0] ^= 0x19;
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
     * See {@link ApplicationInfo#FLAG_DEBUGGABLE}
     */
    public static boolean isDebuggable(Context context) {
        // Guards against a null ApplicationInfo before testing the flag.
        return context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
