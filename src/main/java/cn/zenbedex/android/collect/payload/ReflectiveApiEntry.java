package cn.zenbedex.android.collect.payload;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Debug;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Display;

import java.io.File;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

public class ReflectiveApiEntry {

    /**
     * Raw, mutable, shared list filled once by the static block; findId scans it in insertion
     * order, so when several entries match, the earlier one wins.
     */
    public static final List entries = new ArrayList();
    public int id;
    public String className;
    public String methodName;
    public Class[] parameterTypes;

    /**
     * Maps a type key to every index recorded for it, in the order added; cleared by clear().
     */
    private Map indexes = new HashMap();

    public ReflectiveApiEntry() {
    }

    public ReflectiveApiEntry(int id, String className, String methodName, Class[] parameterTypes) {
        this.id = id;
        this.className = className;
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    static {
        // Each entry pairs a numeric id with a declaring class name, a method name and parameter
        // types. Ids need not be unique or contiguous or follow list order (2 and 63 are added
        // late), so callers must go by id, not position.
        entries.add(new ReflectiveApiEntry(0, Settings.System.class.getName(), decodeString("2a3d761a511c4a1b43", 35), new Class[]{ContentResolver.class, String.class}));
        entries.add(new ReflectiveApiEntry(1, SharedPreferences.Editor.class.getName(), decodeString("3d4a716d566b4d6c44", 83), new Class[]{String.class, String.class}));
        entries.add(new ReflectiveApiEntry(3, TelephonyManager.class.getName(), decodeString("2a3a761d500a411a50015b064c3d61", 36), new Class[]{}));
        entries.add(new ReflectiveApiEntry(4, TelephonyManager.class.getName(), decodeString("2a1d762553225876274d3f423855", 3), new Class[]{}));
        entries.add(new ReflectiveApiEntry(5, TelephonyManager.class.getName(), decodeString("2a217611570248084e2463", 63), new Class[]{}));
        entries.add(new ReflectiveApiEntry(6, TelephonyManager.class.getName(), decodeString("2a6c764e4f48454e6d626567475c5f535844", 114), new Class[]{}));
        entries.add(new ReflectiveApiEntry(7, TelephonyManager.class.getName(), decodeString("2a4a766d4c69725f65446d494f72577d506a", 84), new Class[]{}));
        entries.add(new ReflectiveApiEntry(8, TelephonyManager.class.getName(), decodeString("2a2f76155d045e1c43056b2971326b3460045a18", 49), new Class[]{}));
        entries.add(new ReflectiveApiEntry(9, TelephonyManager.class.getName(), decodeString("2a15762f5d3e5e26433f6700721761027a1f46304a38", 11), new Class[]{}));
        entries.add(new ReflectiveApiEntry(10, TelephonyManager.class.getName(), decodeString("2a0e76294c2d6e127b056810730d4f22432a", 16), new Class[]{}));
        entries.add(new ReflectiveApiEntry(11, TelephonyManager.class.getName(), decodeString("2a5476704e774f7c7e517744", 74), new Class[]{}));
        entries.add(new ReflectiveApiEntry(12, TelephonyManager.class.getName(), decodeString("2a7d76475d565e4e43577c7a756f", 99), new Class[]{}));
        entries.add(new ReflectiveApiEntry(13, TelephonyManager.class.getName(), decodeString("2a647653505a507a737671636c656d", 122), new Class[]{}));
        entries.add(new ReflectiveApiEntry(14, TelephonyManager.class.getName(), decodeString("2a5276625771487b4e4d72446047765461675270536a556b", 76), new Class[]{}));
        entries.add(new ReflectiveApiEntry(15, WifiInfo.class.getName(), decodeString("2a37760e5a0c7829783f6f296f", 41), new Class[]{}));
        entries.add(new ReflectiveApiEntry(16, WifiInfo.class.getName(), decodeString("2a2c76114f206a207c376a37", 50), new Class[]{}));
        entries.add(new ReflectiveApiEntry(17, WifiInfo.class.getName(), decodeString("2a3b761c76067b", 37), new Class[]{}));
        entries.add(new ReflectiveApiEntry(18, WifiInfo.class.getName(), decodeString("2a7f764967497d44", 97), new Class[]{}));
        entries.add(new ReflectiveApiEntry(19, WifiManager.class.getName(), decodeString("2a09763e5a3f5a345c2341254002670a6e", 23), new Class[]{}));
        entries.add(new ReflectiveApiEntry(20, WifiManager.class.getName(), decodeString("2a3676065a0d49346e3c67", 40), new Class[]{}));
        entries.add(new ReflectiveApiEntry(21, WifiManager.class.getName(), decodeString("2a017626462449187e0e78176010", 31), new Class[]{}));
        entries.add(new ReflectiveApiEntry(22, NetworkInterface.class.getName(), decodeString("2a4b76715d605e78436161467b576c436b416d57", 85), new Class[]{}));
        entries.add(new ReflectiveApiEntry(23, Proxy.class.getName(), decodeString("2a697655514956", 119), new Class[]{Context.class}));
        entries.add(new ReflectiveApiEntry(24, Proxy.class.getName(), decodeString("2a19763d49204f", 7), new Class[]{Context.class}));
        entries.add(new ReflectiveApiEntry(25, System.class.getName(), decodeString("2a5f767b54664b735c7551", 65), new Class[]{String.class}));
        entries.add(new ReflectiveApiEntry(26, PackageManager.class.getName(), decodeString("2a11762c513156245b2452337002720a780c7a27552b5d", 15), new Class[]{String.class}));
        entries.add(new ReflectiveApiEntry(27, PackageManager.class.getName(), decodeString("2a3c7618471a4f10491265356d3c", 34), new Class[]{String.class, int.class}));
        entries.add(new ReflectiveApiEntry(28, PackageManager.class.getName(), decodeString("2a3b7606511b560e5b0e520f663e64366e306c26", 37), new Class[]{int.class}));
        entries.add(new ReflectiveApiEntry(29, File.class.getName(), decodeString("2a19762c553d493e503f410a701f6c", 7), new Class[0]));
        entries.add(new ReflectiveApiEntry(30, ActivityManager.class.getName(), decodeString("2a5b767d516651615668655d77456f", 69), new Class[]{int.class}));
        entries.add(new ReflectiveApiEntry(31, ComponentName.class.getName(), decodeString("2a08762c472e4f24492662096e01", 22), new Class[]{}));
        entries.add(new ReflectiveApiEntry(32, Modifier.class.getName(), decodeString("246f5440415d5e4e", 105), new Class[]{int.class}));
        entries.add(new ReflectiveApiEntry(33, Debug.class.getName(), decodeString("24705e5159464b464951787d797d727b656a64", 118), new Class[]{}));
        entries.add(new ReflectiveApiEntry(34, android.os.Process.class.getName(), decodeString("2039440049", 49), new Class[]{}));
        entries.add(new ReflectiveApiEntry(35, TimeZone.class.getName(), decodeString("2a70765645407d697d7c6b6d", 110), new Class[]{}));
        entries.add(new ReflectiveApiEntry(36, TimeZone.class.getName(), decodeString("2a74764461436671716e766762", 106), new Class[]{}));
        entries.add(new ReflectiveApiEntry(37, Locale.class.getName(), decodeString("2a7176495b465254465244", 111), new Class[]{}));
        entries.add(new ReflectiveApiEntry(38, Intent.class.getName(), decodeString("2a297614510e40055a", 55), new Class[]{String.class}));
        // These three entries exist only below API level 28, so on newer devices findId never
        // returns 39, 2 or 63.
        if (Build.VERSION.SDK_INT < 28) {
            entries.add(new ReflectiveApiEntry(39, Intent.class.getName(), decodeString("2a6c765d4b514d42", 114), new Class[]{String.class}));
            // Unlike the other entries, the class name here is a decoded string rather than a
            // Class reference, so no compile-time check ties it to a real type.
            entries.add(new ReflectiveApiEntry(2, decodeString("2c076b1176177b5d3a41673c4d364a27421a60077f126814751863", 20), decodeString("2a0676", 24), new Class[]{String.class, String.class}));
            entries.add(new ReflectiveApiEntry(63, decodeString("2c236b3576337b793a6567184d124a03423e60237f366830753c63", 48), decodeString("2a6d76", 115), new Class[]{String.class}));
        }
        entries.add(new ReflectiveApiEntry(40, Intent.class.getName(), decodeString("2a39760f5b0f58065c0977347b3268", 39), new Class[]{String.class, boolean.class}));
        entries.add(new ReflectiveApiEntry(41, Intent.class.getName(), decodeString("2a2276144d195c3961356726", 60), new Class[]{String.class, byte.class}));
        entries.add(new ReflectiveApiEntry(42, Intent.class.getName(), decodeString("2a38761f4d18501e61236d257e", 38), new Class[]{String.class, short.class}));
        entries.add(new ReflectiveApiEntry(43, Intent.class.getName(), decodeString("2a6776505d594e6e73627571", 121), new Class[]{String.class, char.class}));
        entries.add(new ReflectiveApiEntry(44, Intent.class.getName(), decodeString("2a41767c5166605b6c5d7f", 95), new Class[]{String.class, int.class}));
        entries.add(new ReflectiveApiEntry(45, Intent.class.getName(), decodeString("2a26761e551f5c3d61316722", 56), new Class[]{String.class, long.class}));
        entries.add(new ReflectiveApiEntry(46, Intent.class.getName(), decodeString("2a1d762f5c2c523963046f027c", 3), new Class[]{String.class, float.class}));
        entries.add(new ReflectiveApiEntry(47, Intent.class.getName(), decodeString("2a1376235d394a3743177e1b7808", 13), new Class[]{String.class, double.class}));
        entries.add(new ReflectiveApiEntry(48, Intent.class.getName(), decodeString("2a3f7618511e4a19433b7e377824", 33), new Class[]{String.class}));
        entries.add(new ReflectiveApiEntry(49, Display.class.getName(), decodeString("2a427661486c5870", 92), new Class[]{}));
        entries.add(new ReflectiveApiEntry(50, Display.class.getName(), decodeString("2a10762c5b20552f49", 14), new Class[]{}));
        entries.add(new ReflectiveApiEntry(51, BluetoothAdapter.class.getName(), decodeString("2a6a765f535f45485348", 116), new Class[]{}));
        entries.add(new ReflectiveApiEntry(52, Settings.Secure.class.getName(), decodeString("2a08762f51294a2e43", 22), new Class[]{ContentResolver.class, String.class}));
        entries.add(new ReflectiveApiEntry(53, ActivityManager.class.getName(), decodeString("2a66765f5e575c4a577a707279", 120), new Class[]{ActivityManager.MemoryInfo.class}));
        entries.add(new ReflectiveApiEntry(54, StatFs.class.getName(), decodeString("2a19762f582c54246c1e7f01", 7), new Class[]{}));
        entries.add(new ReflectiveApiEntry(55, StatFs.class.getName(), decodeString("2a1f7629582a54226c187f075624572d", 1), new Class[]{}));
        entries.add(new ReflectiveApiEntry(56, StatFs.class.getName(), decodeString("2a757643584054487c64667f7c", 107), new Class[]{}));
        entries.add(new ReflectiveApiEntry(57, StatFs.class.getName(), decodeString("2a59766f586c54647c4866537c6b5f6a56", 71), new Class[]{}));
        entries.add(new ReflectiveApiEntry(58, StatFs.class.getName(), decodeString("2a7176444153495644554a5c6d726e7e6666", 111), new Class[]{}));
        entries.add(new ReflectiveApiEntry(59, StatFs.class.getName(), decodeString("2a5b766e4179497c447f4a766d586e54664c596f5866", 69), new Class[]{}));
        entries.add(new ReflectiveApiEntry(60, Location.class.getName(), decodeString("2a22761a5b0f4612470346", 60), new Class[]{}));
        entries.add(new ReflectiveApiEntry(61, Location.class.getName(), decodeString("2a0f763755365c3841395038", 17), new Class[]{}));
        entries.add(new ReflectiveApiEntry(62, InetAddress.class.getName(), decodeString("24605643565c445f46576c726c647b727b", 102), new Class[]{}));
        entries.add(new ReflectiveApiEntry(64, LocationManager.class.getName(), decodeString("2a77764f5b5d5c627963617a43594f5b5a465c47", 105), new Class[]{String.class}));
    }

    // Returns the id of the first entry whose class, method and parameter types all occur in the payload, or -1.
    public static int findId(String payload) {
        // Linear scan; the first match returns at once, so list order decides ties.
        for (Object entry1 : entries) {
            ReflectiveApiEntry entry = (ReflectiveApiEntry) entry1;
            // This is plain substring matching, not parsing. A payload that merely mentions all
            // three strings anywhere matches. An entry with no parameters joins to "", which every
            // payload contains, so only class and method name count for it. A null payload throws
            // NullPointerException.
            if (payload.contains(entry.className) && payload.contains(entry.methodName) && payload.contains(joinTypeNames(entry.parameterTypes))) {
                return entry.id;
            }
        }
        return -1;
    }

    /**
     * Joins Class.getName() of each type with a decoded separator; primitives appear as "int",
     * "boolean" and so on, and arrays in JVM form such as "[B". An empty array gives "".
     */
    private static String joinTypeNames(Class[] types) {
        StringBuilder sb = new StringBuilder();
        for (Class type : types) {
            if (sb.length() > 0) {
                // The separator goes between names only, never before the first, so the result
                // reads like a parameter list without brackets.
                sb.append(decodeString("61", 13));
            }
            sb.append(type.getName());
        }
        return sb.toString();
    }

    // Hex-decodes the data and undoes the chained XOR obfuscation with the given key.
    public static String decodeString(String data, int key) {
        try {
            String base = "0123456789abcdef";
            int len = data.length() / 2;
            byte[] bytes = new byte[len];
            char[] array = data.toCharArray();
            for (int i = 0; i < len; i++) {
                int position = i * 2;
                // indexOf returns -1 for any character outside lowercase hex (uppercase included),
                // and the shifted -1 sets the high bits, so such input yields a wrong byte rather
                // than an error.
                int nibble1 = base.indexOf(array[position]) << 4;
                int nibble2 = base.indexOf(array[position + 1]);
                bytes[i] = (byte) (nibble1 | nibble2);
            }
            // Only the low 8 bits of key survive the cast, so keys differing by a multiple of 256
            // decode identically.
            byte keyCheck = (byte) (key ^ 28);
            // The first byte is unmasked with a fixed constant instead of the key, and that
            // unmasked value seeds the chain below.
            bytes[0] = (byte) (bytes[0] ^ 77);
            byte tempXor = bytes[0];
            // Each byte is XORed with the previous encoded byte, not the previous decoded one, so
            // store keeps the original before bytes[i] is overwritten; reordering these lines
            // breaks every byte after the first.
            for (int i = 1; i < len; i++) {
                byte store = bytes[i];
                bytes[i] = (byte) (tempXor ^ bytes[i] ^ keyCheck);
                tempXor = store;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public void clear() {
        this.indexes.clear();
    }

    /**
     * The first index for a type creates its list; later ones append, and duplicates are kept. A
     * null type is accepted as a map key.
     */
    public void addIndex(String type, int index) {
        List<Integer> temp;
        if (this.indexes.containsKey(type)) {
            temp = (List<Integer>) this.indexes.get(type);
            temp.add(index);
        } else {
            temp = new ArrayList();
            temp.add(index);
            this.indexes.put(type, temp);
        }
    }

    @Override
    public String toString() {
        // Serialises the map of type to index list as a JSON object; with nothing added, or after
        // clear(), this is "{}".
        return (new JSONObject(this.indexes)).toString();
    }
}
