package cn.zenbedex.android.core.device;

import android.os.Build;

/**
 * 系统参数相关
 *
 */
public class BuildChecker {

    private static final String PRODUCT_NAME = decode("166f606b6c55505a534042545e5946", 71);

    /**
     * Build.PRODUCT 或 Build.DEVICE 是否与指定名称一致
     *
     * @return 是否一致
     */
    public static boolean matchesProduct() {
        String product = Build.PRODUCT;
        String device = Build.DEVICE;
        return PRODUCT_NAME.equals(product) || PRODUCT_NAME.equals(device);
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
            byte key1 = ((byte) (key ^ 0x21));
            bytes[0] = ((byte) (bytes[0] ^ 0x7e));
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
