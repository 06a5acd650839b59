/*
 * Keeps one device id per process in a singleton and looks it up in order: the in-memory cache, a
 * preference entry, a file in the app's files dir, and then a FileHelper export slot. The first
 * non-empty result is cached. Writing is split into public static savers for each place, and
 * refresh starts a background thread that runs CollectTask with this store. Its string constants
 * come from decode, which turns a hex string and an int key into text.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

import cn.zenbedex.android.common.util.StorageUtil;
import cn.zenbedex.android.core.device.FileHelper;

public class DeviceIdStore {

    /**
     * the key of storage
     */
    private static final String PREF_KEY = decode("25794f65436547674b6b46", 70);

    /**
     * unused key
     */
    private static final String ALT_KEY = decode("250b4f1152005f", 52);

    /**
     * the name of the file in the files dir
     */
    private static final String FILE_NAME = decode("5f033e0436", 118);

    /**
     * the store instance
     */
    private static final DeviceIdStore INSTANCE = new DeviceIdStore();

    /**
     * Null until setDeviceId or getDeviceId fills it, and read without lookups by getCachedId and
     * refresh.
     */
    private String deviceId;

    private DeviceIdStore() {
        deviceId = null;
    }

    /**
     * @return the instance of store
     */
    public static DeviceIdStore getInstance() {
        return INSTANCE;
    }

    /**
     * @param   id
     *      new device ID
     */
    public void setDeviceId(String id) {
        // Null or empty ids are ignored, so this setter can replace a cached id but never clear
        // it.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        deviceId = id;
    }

    /**
     * @param   context
     *      the context
     *
     * @return 设备标识，依次从缓存、本地存储和文件中读取
     */
    public String getDeviceId(Context context) {
        // A null context returns null even when an id is already cached.
        if (context == null) {
            return null;
        }

        // Each fallback runs only while the value is still empty, so the first non-empty source
        // wins and the later reads are skipped.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readPref(context);
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readFilesDirFile(context);
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = readContextFile(context);
        }

        return deviceId;
    }

    /**
     * 异步保存设备ID
     *
     * @param   context
     *      the context
     */
    public void refresh(Context context) {
        // refresh does not load from storage, so getDeviceId or setDeviceId must fill the cache
        // first or nothing is saved.
        if (TextUtils.isEmpty(deviceId)) {
            return;
        }

        Thread thread = new Thread(new CollectTask(this, context));
        thread.setName(decode("0559755076416d1d", 109));
        thread.start();
    }

    private static void writePref(Context context, String value) {
        StorageUtil.putString(context, PREF_KEY, value);
    }

    /**
     * 将设备标识保存到本地存储
     *
     * @param   context
     *      the context
     * @param   deviceId
     *      the device id
     */
    public static void saveToStorage(Context context, String deviceId) {
        writePref(context, deviceId);
    }

    /**
     * 从本地存储中获取保存的设备标识
     */
    private static String readPref(Context context) {
        // The default is "", and an empty value is mapped to null so getDeviceId falls through to
        // the next source.
        final String data = (String) StorageUtil.getValue(context, PREF_KEY, "");

        return TextUtils.isEmpty(data) ? null : data;
    }

    private static void writeFilesDirFile(Context context, String value) {
        FileHelper.writeFile(new File(context.getFilesDir().getAbsolutePath(), FILE_NAME), value);
    }

    /**
     * 将设备标识保存到固定文件下
     */
    public static void saveFilesDirFile(Context context, String deviceId) {
        writeFilesDirFile(context, deviceId);
    }

    /**
     * 从固定文件下获取设备标识
     */
    private static String readFilesDirFile(Context context) {
        return FileHelper.readFileText(new File(context.getFilesDir().getAbsolutePath(), FILE_NAME));
    }

    private static void writeContextFile(Context context, String value) {
        // Slot 0 is used here and in readContextFile, so the write and the read must keep the same
        // number.
        FileHelper.exportData(context, value, 0);
    }

    /**
     * 通过FileHelper保存设备标识
     */
    public static void saveContextFile(Context context, String deviceId) {
        writeContextFile(context, deviceId);
    }

    /**
     * 通过FileHelper获取设备标识
     */
    private static String readContextFile(Context context) {
        return FileHelper.getExportPath(context, 0);
    }

    public static String getCachedId(DeviceIdStore store) {
        return store.deviceId;
    }

    /**
     * Pairs of lowercase hex digits become bytes. The first byte is XORed with 113, and every
     * later byte is XORed with the previous encoded byte and with key ^ 47, then decoded as UTF-8.
     * For key 70, that mask is 70 ^ 47 = 105.
     */
    public static String decode(String encoded, int key) {
        try {
            // every byte is written as 2 hex chars
            byte[] srcBuff = new byte[encoded.length() / 2];

            while (true) {
                char[] charData = encoded.toCharArray();
                final String srcMap = "0123456789abcdef";

                int i = 0;

                while (i < srcBuff.length) {
                    final int index = i * 2;

                    // Only lowercase hex is recognised. Any other character gets index -1 and
                    // produces a wrong byte rather than an error.
                    int hv = srcMap.indexOf(charData[index]) << 4;
                    int lv = srcMap.indexOf(charData[index + 1]);

                    byte hbv = (byte) hv;
                    byte lbv = (byte) lv;

                    // The high nibble is already shifted, so OR joins the two digits: "4f" gives
                    // 0x40 | 0x0F = 0x4F.
                    int temp = (hbv | lbv);
                    srcBuff[i] = (byte) temp;

                    i += 1;
                }

                final int offsetValue = key;
                final int xorValue = 47;

                byte xv = (byte) (offsetValue ^ xorValue);
                byte pv = (byte) 113;

                // An empty input leaves srcBuff with no elements, so this index throws and the
                // catch returns "".
                srcBuff[0] = (byte) (pv ^ srcBuff[0]);
                pv = srcBuff[0];

                int index = 1;

                while (true) {
                    if (index >= srcBuff.length) {
                        break;
                    }

                    byte bv = srcBuff[index];

                    int temp = (pv ^ srcBuff[index]);
                    int pivot = (xv ^ temp);

                    srcBuff[index] = (byte) pivot;

                    // bv was saved before the overwrite, so the chain uses the encoded byte, not
                    // the decoded one.
                    pv = bv;
                    index += 1;
                }

                return new String(srcBuff, "utf-8");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
