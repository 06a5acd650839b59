package cn.zenbedex.android.core.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;
import android.os.Process;

import cn.zenbedex.android.transport.config.ConfigValues;

public class PermissionUtils {
    public static final String SIGNATURE_PERMISSION = decode("273f617c2e732465396334296a3c7d23793979237f223f4b3d5a364c315136443b443245295b385b3b", 44);

    public static boolean isSdkBelow(int level) {
        return Build.VERSION.SDK_INT < level;
    }

    public static boolean isSdkAtLeast(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    /**
     * The config switch is checked first, so a disabled feature reports false even when the
     * permission is granted.
     */
    public static boolean hasReadExternalStorage(Context context) {
        if (ConfigValues.storageEnabled) {
            return hasPermission(context, "android.permission.READ_EXTERNAL_STORAGE");
        }
        return false;
    }

    public static boolean hasReadPhoneState(Context context) {
        if (ConfigValues.phoneStateEnabled) {
            return hasPermission(context, "android.permission.READ_PHONE_STATE");
        }
        return false;
    }

    public static boolean hasWriteExternalStorage(Context context) {
        if (ConfigValues.storageEnabled) {
            return hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        }
        return false;
    }

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED for the current process and uid.
     */
    public static boolean hasPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid()) == 0;
    }

    /**
     * An empty argument list yields false rather than vacuously true. The method stops at the
     * first denied permission.
     */
    public static boolean hasAllPermissions(Context context, String... permissions) {
        int len = permissions.length;
        if (len == 0) {
            return false;
        }
        int count = 0;
        for (String permission : permissions) {
            if (context.checkPermission(permission, Process.myPid(), Process.myUid()) == 0) {
                count++;
            } else {
                return false;
            }
        }
        return count == len;
    }

    /**
     * True only when the permission exists, is declared by the expected package, and has base
     * protection level 1 (dangerous). The lower four bits hold the base level, and any lookup
     * failure yields false.
     */
    private static boolean isSignaturePermissionDefined(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PermissionInfo info = pm.getPermissionInfo(SIGNATURE_PERMISSION, 0);
            if (info == null || !decode("257f6b69766f7b", 111).equals(info.packageName)) {
                return false;
            }
            if ((info.protectionLevel & 15) != 1) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True when the permission is defined by that package but this app has not been granted it.
     */
    public static boolean isSignaturePermissionMissing(Context context) {
        return isSignaturePermissionDefined(context) && !hasPermission(context, SIGNATURE_PERMISSION);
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
            byte exByte = (byte) (31 ^ ex);
            data[0] = (byte) (data[0] ^ 68);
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
