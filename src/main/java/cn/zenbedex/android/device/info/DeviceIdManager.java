/*
 * Keeps one process-wide device identifier and an app-prefixed combined form of it. init must run
 * before getCombinedId, which returns null until then. init reuses an ID read back through
 * StorageUtil when it is non-empty and its stored timestamp is under seven days old. Otherwise it
 * generates a random UUID and stores it with the current time. Storage key names are held encoded
 * and turned into text by decode when the class loads.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import java.util.UUID;

import cn.zenbedex.android.common.util.StorageUtil;

public class DeviceIdManager
{

    private static final DeviceIdManager INSTANCE = new DeviceIdManager();

    /**
     * Cached in memory after the first init, so later init calls skip storage entirely and keep
     * this value even if the stored copy has since expired.
     */
    private String deviceId = null;

    /**
     * Rebuilt on every init from the appName passed in, so calling init again with another name
     * replaces it.
     */
    private String combinedId = null;

    // Only reachable through getInstance.
    private DeviceIdManager()
    {
    }

    public static DeviceIdManager getInstance()
    {
        return INSTANCE;
    }

    private static final String DEVICE_ID_KEY = decode("455f3d182413351e", 91);
    private static final String TIMESTAMP_KEY = decode("452d3d6a2461356c7c35613169", 41);

    public void init(Context context, String appName)
    {
        if (TextUtils.isEmpty(deviceId))
        {
            deviceId = readStoredId(context);
            if (TextUtils.isEmpty(deviceId))
            {
                // The timestamp is written only here, when a new ID is created, so a stored ID
                // expires seven days after creation no matter how often it is read.
                deviceId = UUID.randomUUID().toString();
                store(context, deviceId);
            }
        }
        // The separator comes from decode rather than a literal, like the storage keys.
        combinedId = new StringBuilder(appName).append(decode("4d", 43)).append(deviceId).toString();
    }

    /**
     * 读取本地存储的设备唯一标志
     * @param context
     */
    private static String readStoredId(Context context)
    {
        String deviceId = (String) StorageUtil.getValue(context, DEVICE_ID_KEY, "");
        if (TextUtils.isEmpty(deviceId))
        {
            return null;
        }
        // A missing timestamp defaults to 0, which makes the age equal to the current epoch time
        // and far above the limit, so the ID is treated as expired.
        long lastTimeStamp = (Long) StorageUtil.getValue(context, TIMESTAMP_KEY, Long.valueOf(0L));
        // 时间戳不在7天内
        if ((System.currentTimeMillis() - lastTimeStamp) > 7 * 24 * 3600 * 1000L)
        {
            // Clearing both entries makes later reads return null at the empty check, so init will
            // generate and store a fresh UUID.
            StorageUtil.putString(context, DEVICE_ID_KEY, "");
            StorageUtil.putLong(context, TIMESTAMP_KEY, 0L);
            return null;
        }
        return deviceId;
    }

    /**
     * 保存设备唯一标志
     * @param context
     * @param deviceId
     */
    private static void store(Context context, String deviceId) {
        StorageUtil.putString(context, DEVICE_ID_KEY, deviceId);
        StorageUtil.putLong(context, TIMESTAMP_KEY, System.currentTimeMillis());
    }

    public String getCombinedId()
    {
        return combinedId;
    }

    // Decodes a hex-encoded, XOR-chained string with the given key.
    public static String decode(String value, int key) {
        try
        {
            int len = value.length() / 2;
            char[] chars = value.toCharArray();
            byte[] bytes = new byte[len];
            byte[] blk = new byte[]{(byte) key};

            int bigval, smlval;
            String hc = "0123456789abcdef";
            for (int ix = 0, iy = 0; ix < len; ++ix) {
                bigval = hc.indexOf(chars[iy++]) << 4;
                smlval = hc.indexOf(chars[iy++]);
                bytes[ix] = (byte) (bigval | smlval);
            }

            byte k = (byte) (blk[0] ^ 20);
            bytes[0] ^= 49;
            byte lst = bytes[0];
            byte cur;
            for (int ix = 1; ix < len; ix ++)
            {
                cur = bytes[ix];
                bytes[ix] = (byte) (lst ^ bytes[ix] ^ k);
                lst = cur;
            }
            return new String(bytes, "utf-8");
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return "";
        }
    }
}
