package cn.zenbedex.android.core.device;

import android.content.Context;
import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONObject;

/**
 * 存储信息
 *
 */
public class StorageInfo {

    private static final String PATH_1 = decode("732c2a393f77747261672f2b232960737b696d627661747a696b22242d2e3b333d3e", 108);

    private static final String PATH_2 = decode("73582a4d3f03740661132f5f235d60107a0378453b47364c3345374a33493b46", 24);

    private static final String PATH_3 = decode("7310280b3518331a7950714868457d547c1f6300183b022d09162a14310920436c4f6d4762492a153c1c351a22221b36547b517a", 71);

    private static final String PATH_4 = decode("731c280735143316795c714468497d587c13630c18370221091a2a183105204f634c6b0430036d416e49", 75);

    private static final String PATH_5 = decode("7317280c351f331d7957714f68427d537c1863073e002522062a4f684c60", 64);

    private static final String PATH_6 = decode("7316280d351e331c7956714e68437d527c1963063e012523062b3e452107220f", 65);

    private static final String PATH_7 = decode("73122a073f497c4a70487d0b26123b4d4c516d55615760", 82);

    /**
     * 获取存储信息
     *
     * @param context 上下文
     * @return JSON字符串
     */
    public static String getStorageInfo(Context context) {
        JSONObject storage = new JSONObject();
        //sdcard存在
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            //检查权限
            if (!PermissionUtils.hasReadExternalStorage(context)) {
                return storage.toString();
            }
            try {
                File path2File = new File(PATH_2);
                File path1File = new File(PATH_1);
                if (path2File.exists() || path1File.exists()) {
                    JSONObject status = new JSONObject();
                    status.put(decode("3a", 64), 1);
                    storage.put(decode("3d6c", 108), status);
                }
                //记录文件的修改时间，不存在时为0
                File path3File = new File(PATH_3);
                File path4File = new File(PATH_4);
                long path3ModifiedTime = path3File.exists() ? path3File.lastModified() : 0;
                long path4ModifiedTime = path4File.exists() ? path4File.lastModified() : 0;
                if (path3ModifiedTime > 0 || path4ModifiedTime > 0) {
                    JSONObject fileTimes = new JSONObject();
                    fileTimes.put(decode("3a", 63), 1);
                    fileTimes.put(decode("28", 51), (String.valueOf(path3ModifiedTime) + decode("7f", 42) + String.valueOf(path4ModifiedTime)));
                    storage.put(decode("3f2c", 32), fileTimes);
                }
                File externalFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + decode("733638313a222c69e63bf479bb5ad62ac7499844", 97));
                File building5 = new File(PATH_5);
                File building6 = new File(PATH_6);
                long building5CreatedTime = building5.exists() ? building5.lastModified() : 0;
                long building6CreatedTime = building6.exists() ? building6.lastModified() : 0;
                if (externalFile.exists() || building5CreatedTime > 0 || building6CreatedTime > 0) {
                    JSONObject building = new JSONObject();
                    JSONObject buildingOne = new JSONObject();
                    if (externalFile.exists()) {
                        buildingOne.put(decode("3a", 54), 1);
                    }
                    if (building5CreatedTime > 0 || building6CreatedTime > 0) {
                        buildingOne.put(decode("68", 17), (String.valueOf(building5CreatedTime) + decode("7f", 55) + String.valueOf(building6CreatedTime)));
                    }
                    building.put(decode("2516", 14), buildingOne);
                    storage.put(decode("2542", 90), building);
                }
                File path7File = new File(PATH_7);
                boolean path7Exists = path7File.exists();
                //逐行读取文件，查找指定内容
                boolean lineFound = false;
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new FileReader(decode("73792d6421287d3e74343d76316732", 45)));
                    String line = "";
                    while ((line = reader.readLine()) != null) {
                        if (line.contains(decode("307967636c737d68646c3e3122", 119))) {
                            lineFound = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                    }
                }
                if (path7Exists || lineFound) {
                    JSONObject result = new JSONObject();
                    JSONObject resultItem = new JSONObject();
                    if (path7Exists) {
                        resultItem.put(decode("3a", 120), 1);
                    }
                    if (lineFound) {
                        resultItem.put(decode("2e", 124), 1);
                    }
                    result.put(decode("2462", 98), resultItem);
                    storage.put(decode("246c", 108), result);
                }
            } catch (Exception e) {
                //ignore
            }
        }
        return storage.toString();
    }

    /**
     * 解密字符串常量
     *
     * @param str 十六进制形式的密文
     * @param key 解密使用的key
     * @return 解密后的字符串，出错时为空字符串
     */
    public static String decode(String str, int key) {
        try {

            byte[] bytes = new byte[str.length() / 2];
            char[] chars = str.toCharArray();
            for (int i = 0; i < bytes.length; i++) {
                int h = "0123456789abcdef".indexOf(chars[2 * i]) << 4;
                int l = "0123456789abcdef".indexOf(chars[2 * i + 1]);
                bytes[i] = (byte) (h | l);
            }
            byte key1 = ((byte) (key ^ 0xb));
            bytes[0] = ((byte) (bytes[0] ^ 0x5c));
            byte prev = bytes[0];
            for (int j = 1; j < bytes.length; j++) {
                byte temp = bytes[j];
                bytes[j] = ((byte) (prev ^ bytes[j] ^ key1));
                prev = temp;
            }
            return new String(bytes, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
