/*
 * Stand-in for the bridge to the device-profile SDK's native library, which the tree does not
 * hold and no registry serves. Each op answers with the type its callers use, worked out from its
 * arguments; ops whose result no caller uses answer null. No hidden value of the SDK is in here.
 */
package cn.zenbedex.android.shell.common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class HelperJNI {

    private HelperJNI() {
    }

    public static Object exprot(int op, Object[] args) {
        switch (op) {
            case 2: // the given text turned into a token
                return hex(digest(String.valueOf(args[0]).getBytes(StandardCharsets.UTF_8)));
            case 3: // the key for source index i
                return hex(digest(("key" + args[0]).getBytes(StandardCharsets.UTF_8))).substring(0, 16);
            case 20: // a hash of the given bytes
                return hex(digest((byte[]) args[0]));
            case 22: // the native id list: none here
                return "";
            case 31: // the native flag: nothing set
                return 0;
            case 25: // the native check result: nothing found
            case 34: // the native folder list: nothing found
                return "";
            case 28: // read the blob of a slot in the given folder
                return readBlob(slotFile(args));
            case 29: // write the blob of a slot in the given folder
                writeBlob(slotFile(args), String.valueOf(args[3]));
                return null;
            default:
                return null;
        }
    }

    private static File slotFile(Object[] args) {
        return new File(String.valueOf(args[0]), "blob" + args[1] + "_" + args[2]);
    }

    private static String readBlob(File file) {
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int n = in.read(data);
            return n <= 0 ? null : new String(data, 0, n, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static void writeBlob(File file, String text) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
        }
    }

    private static byte[] digest(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            return new byte[0];
        }
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
