package cn.zenbedex.android.core.device;

import text.PathBuilder;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.system.Os;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.Base64;

import cn.zenbedex.android.common.util.StreamUtils;
import cn.zenbedex.android.transport.config.ConfigValues;
import cn.zenbedex.android.transport.config.StringDecoder;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileHelper {
    /**
     * Starts from a fixed decoded default. A configured custom path replaces it only if that path
     * is an existing directory that can be read and searched. With no custom path, external
     * storage plus the seed subdirectory is used, and only when storage is mounted.
     */
    private static String getStorageDir() {
        String dir = decode("3d5338543a472c", 96);
        if (TextUtils.isEmpty(ConfigValues.customDirPath)) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                dir = appendSeedDir(Environment.getExternalStorageDirectory().getAbsolutePath());
            }
        } else {
            File file = new File(ConfigValues.customDirPath);
            if (file.exists() && file.isDirectory() && file.canRead() && file.canExecute()) {
                dir = file.getAbsolutePath();
            }
        }
        return dir;
    }

    public static String getExportPath(Context context, int i) {
        // On API 29+ with target 29+, the app-specific external directory is used. That directory
        // needs no storage permission. The result of mkdirs() is ignored.
        if (Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29) {
            File externalFilesDir = context.getExternalFilesDir((String) null);
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            return (String) HelperJNI.exprot(28, new Object[]{externalFilesDir.getAbsolutePath(), 0, Integer.valueOf(i)});
        } else if (Build.VERSION.SDK_INT < 23 || PermissionUtils.hasReadExternalStorage(context)) {
            return (String) HelperJNI.exprot(28, new Object[]{getStorageDir(), 0, Integer.valueOf(i)});
        } else {
            return "";
        }
    }

    /**
     * Makes a single read of at most 1024 bytes, so longer files are truncated. A missing file, an
     * unreadable file, an empty file or any error gives null. The second close in finally is
     * harmless.
     */
    public static String readFileText(File file) {
        FileInputStream fileInputStream = null;
        try {
            if (!file.exists() || !file.canRead()) {
                return null;
            }
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            int read = fileInputStream.read(buffer);
            fileInputStream.close();
            if (read == -1) {
                return null;
            }
            return new String(buffer, 0, read, StringDecoder.charset);
        } catch (Exception e) {
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Reads the whole file. An empty file gives "", while a missing file, an unreadable file or an
     * error gives null. The two decoded patterns go to replaceAll, so they are treated as regular
     * expressions.
     */
    public static String readFileText(String path) {
        File file = new File(path);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        if (!file.exists() || !file.canRead()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byte[] byteArray = byteArrayOutputStream.toByteArray();
            if (byteArray == null || byteArray.length == 0) {
                return "";
            }
            return new String(byteArray, StringDecoder.charset).replaceAll(decode("4e54", 9), "").replaceAll(decode("32", 90), "");
        } catch (Exception e) {
            return null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                }
            }
            try {
                byteArrayOutputStream.close();
            } catch (IOException e) {
            }
        }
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
            byte key = (byte) (i ^ 111);
            bytes[0] = (byte) (bytes[0] ^ 18);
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

    // Maps each wanted key to its value (when a separator is given) or to the whole line containing it.
    public static Map readKeyValues(String path, List list, String separator) {
        HashMap hashMap = new HashMap();
        if (path != null && list != null && new File(path).exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(path), StringDecoder.charset));
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (StringHelper.isEmpty(separator)) {
                        for (String item : (List<String>) list) {
                            if (line.contains(item)) {
                                hashMap.put(item, line);
                            }
                        }
                    } else {
                        List<String> parts = StringHelper.split(line, separator);
                        if (!parts.isEmpty()) {
                            String key = parts.get(0).trim();
                            if (key.length() != 0 && list.contains(key) && parts.size() > 1) {
                                hashMap.put(key, parts.get(1).trim());
                            }
                        }
                    }
                }
                bufferedReader.close();
            } catch (Exception e) {
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return hashMap;
    }

    /**
     * The write-side counterpart of getExportPath. It needs write permission rather than read
     * permission and does nothing when that permission is missing.
     */
    public static void exportData(Context context, String str, int i) {
        if (Build.VERSION.SDK_INT >= 29 && context.getApplicationInfo().targetSdkVersion >= 29) {
            File externalFilesDir = context.getExternalFilesDir((String) null);
            if (!externalFilesDir.exists()) {
                externalFilesDir.mkdirs();
            }
            HelperJNI.exprot(29, new Object[]{externalFilesDir.getAbsolutePath(), 0, Integer.valueOf(i), str});
        } else if (Build.VERSION.SDK_INT < 23 || PermissionUtils.hasWriteExternalStorage(context)) {
            HelperJNI.exprot(29, new Object[]{getStorageDir(), 0, Integer.valueOf(i), str});
        }
    }

    public static boolean writeFile(File file, String content) {
        FileOutputStream fileOutputStream = null;
        try {
            // The file is created if missing before the canWrite() check, so a false return can
            // still leave an empty file behind.
            File target = new File(file.toString());
            if (!target.exists()) {
                target.createNewFile();
            }
            if (!file.canWrite()) {
                return false;
            }
            // Opening the stream truncates the file. A null content therefore returns false after
            // the file has already been emptied.
            fileOutputStream = new FileOutputStream(file);
            if (content == null) {
                return false;
            }
            fileOutputStream.write(content.getBytes(StringDecoder.charset));
            if (PermissionUtils.isSdkAtLeast(9)) {
                // Tries to make the file readable by everyone. If that fails on API 21+, chmod
                // sets mode 0444, which also removes the owner's write bit.
                if (!file.setReadable(true, false) && Build.VERSION.SDK_INT >= 21) {
                    Os.chmod(file.getAbsolutePath(), OsConstants.S_IRUSR | OsConstants.S_IRGRP | OsConstants.S_IROTH);
                }
            } else {
                // Older platforms: the method is looked up reflectively
                file.getClass().getMethod(decode("613a621c5518501d53135a", 67), new Class[]{Boolean.TYPE, Boolean.TYPE}).invoke(file, new Object[]{true, false});
            }
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Never returns null. Any exception returns the bytes read so far, which is empty if the file
     * could not be opened.
     */
    public static byte[] readBytes(String path) {
        FileInputStream fileInputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            fileInputStream = new FileInputStream(path);
            byte[] buffer = new byte[4096];
            while (true) {
                int read = fileInputStream.read(buffer);
                if (read != -1) {
                    byteArrayOutputStream.write(buffer, 0, read);
                } else {
                    StreamUtils.closeQuietly(fileInputStream);
                    StreamUtils.closeQuietly(byteArrayOutputStream);
                    return byteArrayOutputStream.toByteArray();
                }
            }
        } catch (Exception e) {
            StreamUtils.closeQuietly(fileInputStream);
            StreamUtils.closeQuietly(byteArrayOutputStream);
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            StreamUtils.closeQuietly(fileInputStream);
            StreamUtils.closeQuietly(byteArrayOutputStream);
            throw th;
        }
    }

    private static String appendSeedDir(String path) {
        String seed = ConfigValues.seedValue;
        // With no seed configured, the path is returned unchanged and no directory is created.
        if (seed == null) {
            return path;
        }
        try {
            // Flag 2 is Base64.NO_WRAP, so the name has no line breaks. The decoded character is
            // then stripped so the encoded seed can serve as a single directory name.
            String encodeToString = Base64.encodeToString(seed.getBytes(StringDecoder.charset), 2);
            if (encodeToString.contains(decode("2f", 52))) {
                encodeToString = encodeToString.replace(decode("2f", 16), "");
            }
            if (encodeToString != null) {
                path = PathBuilder.of(path).append(File.separator).append(encodeToString).toString();
                File file = new File(path);
                if (!file.exists() && !file.isDirectory()) {
                    file.mkdirs();
                }
            }
            return path;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return path;
        }
    }
}
