package cn.zenbedex.android.device.info;

import android.content.Context;
import android.text.TextUtils;

import cn.zenbedex.android.common.util.StorageUtil;
import cn.zenbedex.android.core.crypto.CryptoUtil;
import cn.zenbedex.android.core.device.FileHelper;
import cn.zenbedex.android.core.device.StringHelper;
import cn.zenbedex.android.shell.common.HelperJNI;
import cn.zenbedex.android.transport.config.StringDecoder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

/**
 * Resolves one device ID by majority vote over three stored copies: shared storage, a file in the
 * app files directory and a file handled by FileHelper. It records how that went in a bit mask.
 */
public class DeviceIdResolver {

    private static String combinedIds;

    private static Map idCounts;

    private static int flags;

    public static int getFlags() {
        return flags;
    }

    private static void writeEncrypted(Context context, String str) {
        FileHelper.exportData(context, str, 1);
    }

    public static String part(int i, String str) {
        return decryptPart(i, str);
    }

    public static String resolve(Context context) {
        // Reset on every call, so getFlags reflects only the latest resolve. Index 0 of both
        // arrays is never filled from a source, so bits 1..3 map directly to sources 1..3.
        flags = 0;
        String[] split = new String[4];
        String[] strArr = {"", readStored(context), readIdFile(context), loadFileId(context)};
        // bits 1..3 mark sources that returned nothing
        for (int i = 1; i < 4; i++) {
            String split2 = strArr[i];
            if (split2 == null || split2.length() == 0) {
                flags = (1 << i) | flags;
            }
        }
        split[1] = decodePart(1, strArr[1]);
        split[2] = decodePart(2, strArr[2]);
        split[3] = decodePart(3, strArr[3]);
        // When the decoded set is judged suspicious, a fresh random token replaces the vote. The
        // token is written back on a background thread and returned without updating idCounts or
        // combinedIds.
        if (StringHelper.isAllEmpty(split)) {
            String tokenForEmpty = generateToken();
            Thread thread = new Thread(new DeviceIdSaveTask(context, tokenForEmpty));
            thread.setName(decodeString("5624752d763c6d63", 96));
            thread.start();
            return tokenForEmpty;
        }
        // Empty values and one decoded sentinel value are not counted. Two matching copies out of
        // three get count 2 and beat a single differing copy.
        idCounts = new HashMap();
        for (String str : split) {
            if (!TextUtils.isEmpty(str) && !decodeString("4c347734", 112).equals(str)) {
                Map map;
                Integer num;
                if (idCounts.containsKey(str)) {
                    map = idCounts;
                    num = ((Integer) map.get(str)).intValue() + 1;
                } else {
                    map = idCounts;
                    num = 1;
                }
                map.put(str, num);
            }
        }
        // The comparator orders entries by count, highest first, so firstKey is the most frequent
        // ID. If every decoded value was empty, the map is empty and firstKey throws
        // NoSuchElementException.
        TreeMap treeMap = new TreeMap(new DescendingValueComparator());
        treeMap.putAll(idCounts);
        String str2 = (String) treeMap.firstKey();
        // The winning ID is saved off the calling thread so that the caller gets its result
        // without waiting for storage writes.
        Thread thread2 = new Thread(new DeviceIdSaveTask(context, str2));
        thread2.setName(decodeString("567c757576646d3b", 56));
        thread2.start();
        // Bits 9 and 10 mark sources 1 and 2 that disagree with the winner. decodePart never
        // returns null, so an empty part that did not win also sets its bit.
        if (split[1] != null && !str2.equals(split[1])) {
            flags |= 1 << 9;
        }
        if (split[2] != null && !str2.equals(split[2])) {
            flags |= 1 << 10;
        }
        // The three parts are joined with two decoded separators even when a part is empty. This
        // keeps each part's position fixed for anyone splitting the string.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(split[1])) {
            sb.append(split[1]);
        }
        sb.append(decodeString("01", 108));
        if (!TextUtils.isEmpty(split[2])) {
            sb.append(split[2]);
        }
        sb.append(decodeString("01", 11));
        if (!TextUtils.isEmpty(split[3])) {
            sb.append(split[3]);
        }
        combinedIds = sb.toString();
        return str2;
    }

    // Decodes a hex string whose bytes are XOR-chained with the previous byte and a key derived from i.
    public static String decodeString(String str, int i) {
        try {
            String str2;
            int i2;
            byte b;
            String charSequence = "0123456789abcdef";
            int length = str.length() / 2;
            char[] toCharArray = str.toCharArray();
            byte[] bArr = new byte[length];
            for (int i3 = 0; i3 < length; i3++) {
                i2 = i3 * 2;
                b = (byte) (charSequence.indexOf(toCharArray[i2]) << 4);
                bArr[i3] = (byte) (charSequence.indexOf(toCharArray[i2 + 1]) | b);
            }
            // Every byte after the first is XORed with the previous encoded byte and the key. The
            // first byte uses only a fixed constant.
            byte b2 = (byte) (i ^ 95);
            b = (byte) (bArr[0] ^ 34);
            bArr[0] = b;
            for (i2 = 1; i2 < length; i2++) {
                byte b3 = bArr[i2];
                bArr[i2] = (byte) ((b ^ bArr[i2]) ^ b2);
                b = b3;
            }
            str2 = new String(bArr, "utf-8");
            return str2;
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }

    }

    public static void store(Context context, String str) {
        storeValue(context, str);
    }

    private static void writeIdFile(Context context, String str) {
        FileHelper.writeFile(new File(context.getFilesDir().getAbsolutePath(), StringDecoder.DEVICE_ID_FILE), str);
    }

    private static String generateToken() {
        String uuid = UUID.randomUUID().toString();
        return (String) HelperJNI.exprot(2, new Object[]{uuid});
    }

    private static String loadFileId(Context context) {
        return FileHelper.getExportPath(context, 1);
    }

    private static void storeValue(Context context, String str) {
        StorageUtil.putString(context, StringDecoder.DEVICE_ID_KEY, str);
    }

    public static String getCombinedIds() {
        return combinedIds;
    }

    /**
     * Returns an empty string for null input, a missing key or an encryption failure, so callers
     * never receive null.
     */
    private static String decryptPart(int i, String str) {
        String str2;
        if (str == null) {
            return "";
        }
        String str3 = (String) HelperJNI.exprot(3, new Object[]{Integer.valueOf(i)});
        if (str3 == null) {
            return "";
        }
        try {
            String str4 = StringDecoder.CHARSET;
            str2 = new String(CryptoUtil.encrypt(str.getBytes(str4), str3.getBytes(str4)), str4);
        } catch (Exception e2) {
            str2 = "";
        }
        return str2;
    }

    private static String readStored(Context context) {

        String str = StringDecoder.DEVICE_ID_KEY;
        String obj = (String) StorageUtil.getValue(context, str, "");
        // An empty stored value is reported as null, so resolve counts it as a missing source.
        if (obj.equals("")) {
            return null;
        }
        return obj;
    }

    public static void saveFile(Context context, String str) {
        writeIdFile(context, str);
    }

    private static String decodePart(int i, String str) {
        String str2 = "";
        // The key is fetched from native code per source index. A missing key yields an empty
        // result without setting any flag.
        String str3 = (String) HelperJNI.exprot(3, new Object[]{Integer.valueOf(i)});
        if (str3 == null) {
            return str2;
        }
        if (TextUtils.isEmpty(str)) {
            return str2;
        }
        try {
            String str4 = StringDecoder.CHARSET;
            str2 = new String(CryptoUtil.decrypt(str.getBytes(str4), str3.getBytes(str4)), str4);
        } catch (Exception e2) {
            // A decryption failure sets bit i+4, giving bits 5..7 for sources 1..3, and leaves the
            // part empty.
            flags |= 1 << (i + 4);
        }
        return str2;
    }

    private static String readIdFile(Context context) {
        return FileHelper.readFileText(new File(context.getFilesDir().getAbsolutePath(), StringDecoder.DEVICE_ID_FILE));
    }

    public static Map getCountMap() {
        return idCounts;
    }

    public static void persist(Context context, String str) {
        writeEncrypted(context, str);
    }
}
