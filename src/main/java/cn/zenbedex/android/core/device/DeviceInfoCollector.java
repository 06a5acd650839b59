package cn.zenbedex.android.core.device;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.device.FeatureFlags;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfoCollector {

    private static final DeviceInfoCollector INSTANCE = new DeviceInfoCollector();

    private Context appContext;

    private String[] paths = {decode("495561162d18384f7240695c6449", 31),
            decode("49436100230e24457a54694764476d4e", 9),
            decode("490261412a5c315a385a3d52325f34147e056a0867006a", 72),
            decode("496a6129232a28377f6f607466757278", 32),
            decode("4928616b3e733f743f357c397a3770", 98)};

    /**
     * 应用包名前缀一
     */
    private static final String PREFIX_ONE = decode("4e0a6208690960", 67);

    /**
     * 应用包名前缀二
     */
    private static final String PREFIX_TWO = decode("4e4b7f5766456842", 2);

    /**
     * 直接比对的目标包名
     */
    private static final String TARGET_PACKAGE = decode("493461772d79382e7221693d6428", 126);

    private DeviceInfoCollector() {
    }

    public static DeviceInfoCollector getInstance() {
        return INSTANCE;
    }

    /**
     * Reverses the hex-plus-chained-XOR encoding used for every string constant in this class.
     * Each output byte after the first is the previous encoded byte XOR the current encoded byte
     * XOR (key ^ 0x46), so the chain runs over the original encoded bytes, not the decoded ones.
     * Any failure returns "", never null.
     */
    public static String decode(String input, int key) {
        try {
            // An odd trailing hex digit is ignored; an empty input makes arrayByte[0] throw, which
            // lands in the catch and yields "".
            int size = input.length() / 2;
            char[] cs = input.toCharArray();
            byte[] arrayByte = new byte[size];

            for (int i = 0; i < size; ++i) {
                int tmpIdx = i * 2;
                // Only lowercase hex is recognised; an uppercase or other character gives indexOf
                // -1, which silently corrupts the byte instead of failing.
                int high = "0123456789abcdef".indexOf(cs[tmpIdx]) << 4;
                arrayByte[i] = (byte) ("0123456789abcdef".indexOf(cs[tmpIdx + 1]) | high);
            }

            byte mask = (byte) (key ^ 0x46);
            arrayByte[0] ^= 0x2a;
            // pre must hold the encoded value of the previous byte, which is why tmp is saved
            // before arrayByte[i] is overwritten.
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
     * True only for a non-empty string made entirely of Character.isDigit characters; null and ""
     * both give false.
     */
    private static boolean isDigits(String str) {
        if (str != null && str.length() != 0) {
            for (int i = 0; i < str.length(); ++i) {
                if (!Character.isDigit(str.charAt(i))) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * 版本号处理
     *
     * @return 处理后的版本号，失败或者无版本号 返回null
     */
    private static String getVersion() {
        // Returns null when the file is empty or unreadable, when the start marker is absent, or
        // when the digits between the markers are not all digits.
        String versionPrefix = decode("05672d7a21367d20742a3d663973246921", 126);
        String vStr = new String(FileHelper.readBytes(versionPrefix));
        if (vStr.length() == 0) {
            return null;
        }

        int vStartIndex = vStr.lastIndexOf(decode("5f6e78", 52));
        int mStartIndex = vStr.lastIndexOf(decode("0530363d", 41));

        if (vStartIndex < 0) {
            return null;
        } else {
            // A missing end marker, or one at index 0, means take everything to the end of the
            // text.
            if (mStartIndex <= 0) {
                mStartIndex = vStr.length();
            }

            // The +4 skips past the start marker. If the end marker lies before vStartIndex + 4,
            // substring throws outside the try and the exception leaves this method.
            vStr = vStr.substring(vStartIndex + 4, mStartIndex);

            try {
                vStr = vStr.replaceAll(decode("20", 92), "");
                if (!isDigits(vStr)) {
                    return null;
                }

                // Integer.valueOf can still overflow on a long digit run; that is caught below and
                // gives null. The formatted value is offset by 10000, so 10203 becomes 203 before
                // formatting.
                int mVersion = Integer.valueOf(vStr);
                return String.format(decode("5f1a1a245e65", 25), mVersion - 10000);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * 通过反射获取实例及其返回对象的类名
     */
    private JSONObject collectReflectionInfo() {
        // Two reflective steps. A static no-argument call yields an instance, then a no-argument
        // call on that instance yields a second object. Each step that fails leaves its class
        // null.
        Method declaredMethod;
        Class<?> aClass = null;
        Object instance = null;

        try {
            aClass = Class.forName(decode("4b126b0476027b48345934075b254c3853274e2a7a067509730b64374b22563d45", 91));
            declaredMethod = aClass.getDeclaredMethod(decode("4d587668576b507f4967", 28));
            instance = declaredMethod.invoke(aClass);
            if (instance != null) {
                aClass = instance.getClass();
            } else {
                aClass = null;
            }
        } catch (Exception e) {
            aClass = null;
        }

        Class<?> cls = null;

        try {
            if (aClass != null) {
                declaredMethod = aClass.getDeclaredMethod(decode("4b26500d57075610", 114));
                Object request = declaredMethod.invoke(instance);
                if (request != null) {
                    cls = request.getClass();
                } else {
                    cls = null;
                }
            } else {
                cls = null;
            }
        } catch (Exception e) {
        }

        // Returns null only when neither class was found; otherwise the object holds whichever
        // class names were obtained.
        if (cls == null && aClass == null) {
            return null;
        } else {
            JSONObject jsonObject = new JSONObject();

            try {
                if (aClass != null) {
                    jsonObject.put(decode("597974707f796e626f", 37), aClass.getName());
                }

                if (cls != null) {
                    jsonObject.put(decode("487c65766461", 49), cls.getName());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jsonObject;
        }
    }

    /**
     * 检测已安装应用中是否存在带指定前缀的包名，且未安装目标包
     */
    private JSONObject collectInstalledPackages(Context context) {
        // Returns null for a null context, a debuggable app, any exception, or when the condition
        // below is not met.
        if (context != null) {
            try {
                if (PackageUtils.isDebuggable(context)) {
                    return null;
                }

                PackageManager packageManager = context.getPackageManager();
                boolean matchedTarget = false;
                boolean matchedPrefix = false;
                String strPrefixPkgName = null;
                List<PackageInfo> pkgList = packageManager.getInstalledPackages(0);

                // If several packages match a prefix, only the last one in list order is recorded.
                for (PackageInfo pi : pkgList) {
                    if (pi.packageName.equals(TARGET_PACKAGE)) {
                        matchedTarget = true;
                    }

                    if (pi.packageName.startsWith(PREFIX_ONE) || pi.packageName.startsWith(PREFIX_TWO)) {
                        matchedPrefix = true;
                        strPrefixPkgName = pi.packageName;
                    }
                }

                // 如果安装了前缀app但是没安装目标app则返回
                if (matchedPrefix && !matchedTarget) {
                    JSONObject jsonObject = new JSONObject();
                    // strPrefixPkgName is always set whenever matchedPrefix is true, so the else
                    // branch does not run in practice.
                    if (strPrefixPkgName != null) {
                        jsonObject.put(decode("49796e7f6650574a73607b", 52), strPrefixPkgName);
                    } else {
                        jsonObject.put(decode("49136e15663a5720730a7b", 94), decode("4e717e75747d4d46411c12070b07", 38));
                    }

                    return jsonObject;
                }
            } catch (Exception e) {
            }
        }

        return null;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private JSONObject collectFdLinkInfo(String appDataDir) {
        JSONObject jsonObject = new JSONObject();
        FileOutputStream fos = null;

        try {
            String fileName = decode("5e5b4f705e6659", 13);
            String fileFullPath = appDataDir + File.separator + fileName;
            fos = new FileOutputStream(fileFullPath);

            FileDescriptor fd = fos.getFD();

            // 通过反射读取FileDescriptor内部的int值
            Field field = fd.getClass().getDeclaredField(decode("4e2c723c63277a23613e", 107));
            field.setAccessible(true);
            // Reading the private int field requires setAccessible; on platforms that block it
            // this throws and the error message is stored.
            int value = (int) field.get(fd);

            // 获取对应的的文件软连接
            Path path = Paths.get(String.format(decode("055d2d40210c7d1a74103d593f123553", 68), value));
            String tmp = Files.readSymbolicLink(path).toString();

            // Compares only the last path segment, including the separator, against the file name
            // created above.
            if (!tmp.substring(tmp.lastIndexOf(File.separator)).equals(File.separator + fileName)) {
                jsonObject.put(decode("4c18", 92),
                        decode("6c274b48345540", 105) + File.separator + fileName +
                                decode("0a015e0334", 75) + tmp.substring(tmp.lastIndexOf(File.separator)));
                return jsonObject;
            }

            tmp = tmp.replace(fileName, decode("0438", 126));
            File tmpFile = new File(tmp);

            // 判断文件是否能读取
            if (tmpFile.canRead()) {
                jsonObject.put(decode("4c3a", 126), decode("6c0f411e", 75));
                return jsonObject;
            } else {
                // 无法读取
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                jsonObject.put(decode("4c125d28", 86), e.getMessage());
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        } finally {
            // The stream is always closed, including on early returns, so the created file
            // descriptor never leaks.
            if (fos != null) {
                try {
                    fos.close();

                } catch (Exception ignored) {

                }
            }
        }

        return jsonObject;
    }

    /**
     * 按版本号匹配目录并检测对应文件是否存在，命中多于一个时返回结果
     */
    private static JSONObject collectSpecialFiles() {
        // Returns null unless more than one entry both contains the version and has an existing
        // file; a single hit is discarded.
        JSONObject ret = new JSONObject();
        String version = getVersion();

        if (null == version || version.length() == 0) {
            return null;
        }

        // The native result is split on a fixed separator. An empty or null result ends the check
        // with null.
        String result = (String) HelperJNI.exprot(34, new Object[]{0});

        if (TextUtils.isEmpty(result)) {
            return null;
        }

        String[] data = result.split(decode("20", 51));
        if (data != null && data.length > 0) {
            int mulNum = 0;

            for (int i = 0; i < data.length; ++i) {
                if (data[i].contains(version)) {
                    int tmpPos = data[i].lastIndexOf(decode("0a", 91));
                    // The directory name is the text after the last delimiter; a delimiter at
                    // index 0 or no delimiter keeps the whole entry.
                    String finalDirName = data[i].substring(tmpPos <= 0 ? 0 : tmpPos + 1, data[i].length());

                    // 判断目标文件是否存在
                    String tempFilePath = String.format(decode("05682a7d3f33743661232f2979", 101), finalDirName, Locale.CHINA);
                    File testFile = new File(tempFilePath);
                    if (testFile.exists()) {
                        try {
                            ret.put(decode("4c6d63757262", 36), version);
                            // Keys are suffixed with the entry index i, so hits from different
                            // entries do not overwrite each other, while the version key is
                            // shared.
                            ret.put(decode("491e6e1866265a2b1e", 83) + i, testFile.getAbsolutePath());
                            ret.put(decode("49216e2766195a141e", 108) + i + decode("0a2e25292e6c", 36), data[i]);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        ++mulNum;
                    }
                }
            }

            if (mulNum > 1) {
                return ret;
            }
        }

        return null;
    }

    /**
     * 收集信息
     */
    public String collect(Context context) {
        String info = null;
        // The application context is stored so this singleton does not hold an Activity.
        appContext = context.getApplicationContext();

        try {
            // 特征文件检测
            JSONObject resultOne = collectSpecialFiles();
            // 已安装应用包名检测
            JSONObject resultTwo = FeatureFlags.SAFE_STORE_ENABLE ? collectInstalledPackages(appContext) : null;
            // native 层采集结果
            String resultThrid = (String) HelperJNI.exprot(25, new Object[]{1});
            JSONObject resultFour = new JSONObject();
            resultFour.put(decode("492b6e2d6602571873327b69", 102), resultThrid);
            // 反射检测
            JSONObject resultFive = collectReflectionInfo();

            JSONObject resultSix = null;

            // 针对android version >= 8.0 检测其fd属性里软连接是否正确
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                resultSix = collectFdLinkInfo(appContext.getApplicationInfo().dataDir);
            }

            // Returns null when every check produced nothing or when any step throws, since the
            // catch discards partial results.
            if (resultOne != null || resultTwo != null || resultThrid != null || resultFive != null || resultSix != null) {
                JSONArray jsonArray = new JSONArray();
                if (resultOne != null) {
                    jsonArray.put(resultOne);
                }

                if (resultTwo != null) {
                    jsonArray.put(resultTwo);
                }

                // resultFour wraps the native string; it is added only when that string is
                // non-null.
                if (resultThrid != null) {
                    jsonArray.put(resultFour);
                }

                if (resultFive != null) {
                    jsonArray.put(resultFive);
                }

                if (resultSix != null) {
                    jsonArray.put(resultSix);
                }

                info = jsonArray.toString();
            }
        } catch (Exception e) {
        }

        return info;
    }
}
