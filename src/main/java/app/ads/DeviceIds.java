package app.ads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import ms.bz.bd.c.StringDecryptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设备标识类，目前提供mac,SN等
 */
public class DeviceIds {
    private static final String defaultMac = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
    private static final String imeiKey = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
    private static final String meidKey = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
    private static final String unknownValue = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});

    private static ArrayList<Object> temp = new ArrayList<Object>();

    private static LazyValue<String> deviceIdProvider = new LazyValue<String>() {
        @Override
        public String newValue(Object... params) {
            return readDeviceId((Context) params[0]);
        }
    };

    private static LazyValue<String> macProvider = new LazyValue<String>() {
        @Override
        public String newValue(Object... params) {
            return readWifiMacAddress((Context) params[0]);
        }
    };

    public static String getDeviceId2(Context context) {
        return deviceIdProvider.get(context);
    }

    public static String readWifiMacAddress(Context context) {
        WifiInfo info = null;
        if (context != null) {

            try {
                WifiManager manager = (WifiManager) context.getApplicationContext()
                        .getSystemService((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
                info = manager.getConnectionInfo();

                ConnectivityManager cm = (ConnectivityManager) context
                        .getApplicationContext().getSystemService(
                                (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));

                NetworkInfo networkInfo = cm
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (networkInfo.getState() != NetworkInfo.State.CONNECTED
                        || info.getSSID() == null) {

                    info = null;

                }

            } catch (Exception e) {
                e.printStackTrace();
                info = null;
            }

        }

        String macAddress = null;
        if (info != null) {
            macAddress = info.getMacAddress();
        }

        if (defaultMac.equals(macAddress) || TextUtils.isEmpty(macAddress)) {
            // get mac from kernel
            try {
                Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();
                String selectInterface = getSystemProperty();
                do {
                    if (!enumeration.hasMoreElements()) {
                        break;
                    }
                    NetworkInterface iface = enumeration.nextElement();
                    if (!iface.getName().equals(selectInterface)) {
                        continue;
                    }
                    byte[] addrBytes = iface.getHardwareAddress();
                    if ((addrBytes == null) || (addrBytes.length == 0)) {
                        continue;
                    }
                    StringBuilder stringBuilder = new StringBuilder();
                    for (byte b : addrBytes) {
                        stringBuilder.append(String.format(
                                (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), b));
                    }
                    if (stringBuilder.length() > 0) {
                        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                    }
                    macAddress = stringBuilder.toString();
                    break;
                } while (true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return macAddress;
    }

    /**
     * 获得Wifi地址(Mac地址)
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress(Context context) {
        return macProvider.get(context);
    }

    private static String getDeviceIdForSlot(Context context, int slot) {
        String methodName = (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
        Object deviceId = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                    (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
            {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Method method = telephonyManager.getClass().getMethod(methodName,
                            getMethodParameterTypes(methodName)
                    );
                    if (slot >= 0) {
                        deviceId = method.invoke(telephonyManager, slot);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(e.getMessage(), e);
        }
        DebugLog.debug((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}) + deviceId);
        return (String) deviceId;

    }

    /**
     * 获得设备号
     */
    @SuppressLint("HardwareIds")
    public static String readDeviceId(Context context) {
        if (DebugLog.debugEnabled) {
            DebugLog.info((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
        }
        if (context == null) {
            return null;
        }
        PhoneStateGuard.check();
        try {
            return ((TelephonyManager) context.getSystemService(
                    (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{})))
                    .getDeviceId();
        } catch (Exception e) {
            DebugLog.info((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
        }
        return null;
    }

    private static String getSystemProperty() {
        try {
            Class<?> c = Class.forName((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
            Method m = c.getMethod((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}),
                    String.class, String.class);
            return (String) m.invoke(c,
                    (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}),
                    (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{});
    }

    private static JSONObject makeDeviceIdJson(String deviceId, int slot,
                                               String idType) throws JSONException {
        JSONObject deviceIdJson = new JSONObject();
        if (!TextUtils.isEmpty(deviceId)) {
            deviceIdJson.put((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), deviceId);
            deviceIdJson.put((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), slot);
            deviceIdJson.put((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}), idType);

        }

        return deviceIdJson;
    }

    /**
     * 获得SN
     */
    @SuppressLint("HardwareIds")
    public static String getSerialNumber(Context context) {
        if (context == null) {
            return null;
        }
        String serial = null;

        if (Build.VERSION.SDK_INT >= 26
                && context.getApplicationInfo().targetSdkVersion >= 26) {
            try {
                serial = Build.getSerial();
            } catch (Throwable e) {
            }
        }

        if (TextUtils.isEmpty(serial)
                || TextUtils.equals(serial, unknownValue)) {
            serial = Build.SERIAL;
        }

        if (!TextUtils.isEmpty(serial) && !TextUtils.equals(serial, unknownValue)) {
            return serial;
        }
        return "";
    }

    private static Class[] getMethodParameterTypes(String mName) {
        Class[] pTypes = null;
        try {
            Method[] fs = TelephonyManager.class.getDeclaredMethods();
            for (Method f : fs) {
                if (mName.equals(f.getName())) {
                    pTypes = f.getParameterTypes();
                    if (pTypes.length >= 1) {
                        DebugLog.debug((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{})
                                + pTypes.length);
                        return pTypes;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            DebugLog.error(e.getMessage(), e);
        }
        return pTypes;
    }

    public static JSONArray getDeviceIdsJson(Context context) {

        JSONArray deviceIds = new JSONArray();
        try {

            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    deviceIds.put(makeDeviceIdJson(
                            telephonyManager.getMeid(0), 0, meidKey));
                } catch (Exception e) {
                    if (e instanceof SecurityException) {
                        DebugLog.warn((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
                    } else {
                        e.printStackTrace();
                    }
                }
                try {
                    deviceIds.put(makeDeviceIdJson(
                            telephonyManager.getMeid(1), 1, meidKey));
                } catch (Exception e) {
                    if (e instanceof SecurityException) {
                        DebugLog.warn((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
                    } else {
                        e.printStackTrace();
                    }
                }

                try {
                    deviceIds.put(makeDeviceIdJson(
                            telephonyManager.getImei(0), 0, imeiKey));
                } catch (Exception e) {
                    if (e instanceof SecurityException) {
                        DebugLog.warn((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
                    } else {
                        e.printStackTrace();
                    }
                }

                try {
                    deviceIds.put(makeDeviceIdJson(
                            telephonyManager.getImei(1), 1, imeiKey));
                } catch (Exception e) {
                    if (e instanceof SecurityException) {
                        DebugLog.warn((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
                    } else {
                        e.printStackTrace();
                    }
                }

            } else {
                String deviceId0 = DeviceIds.getDeviceIdForSlot(context, 0);
                String bindDeviceId = unknownValue;
                deviceIds.put(makeDeviceIdJson(deviceId0, 0, bindDeviceId));
                deviceIds.put(makeDeviceIdJson(
                        DeviceIds.getDeviceIdForSlot(context, 1), 1, bindDeviceId));

            }
        } catch (Throwable e) {
            if (e instanceof SecurityException) {
                DebugLog.warn((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
            } else {
                e.printStackTrace();
            }
        }

        return deviceIds;
    }

    @SuppressLint("HardwareIds")
    public static String[] getIccIds(Context context) {
        if (context == null) {
            return null;
        }
        PhoneStateGuard.check();
        String[] iccids = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
                try {
                    List<SubscriptionInfo> infoList = subscriptionManager.getActiveSubscriptionInfoList();
                    if (infoList != null && !infoList.isEmpty()) {
                        iccids = new String[infoList.size()];
                        for (int i = 0; i < infoList.size(); i++) {
                            SubscriptionInfo subscriptionInfo = infoList.get(i);
                            iccids[i] = subscriptionInfo.getIccId();
                        }
                        return iccids;
                    }
                    return null;
                } catch (SecurityException exception) {
                    DebugLog.debug((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
                }
            } else {
                iccids = new String[1];
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(
                        (String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
                try {
                    iccids[0] = telephonyManager.getSimSerialNumber();
                    return iccids;
                } catch (SecurityException exception) {
                    DebugLog.debug((String) StringDecryptor.decrypt(16777217, 0, 0L, "", new byte[]{}));
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        return iccids;

    }

}
