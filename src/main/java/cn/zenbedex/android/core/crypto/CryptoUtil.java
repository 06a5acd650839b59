package cn.zenbedex.android.core.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {

    private static final String CHARSET = decode("5125676e72", 15);

    private static final String ALGORITHM = decode("653457", 27);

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
            byte key1 = ((byte) (key ^ 0x2b));
            bytes[0] = ((byte) (bytes[0] ^ 0x24));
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

    /**
     * 加密
     *
     * @param data 要加密的数据
     * @param key  加密使用的key
     * @return 加密后的数据
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        if (data == null || key == null) {
            return null;
        }

        try {
            // Instantiate the cipher
            SecretKeySpec sks = new SecretKeySpec(key, ALGORITHM);

            Cipher cipher = Cipher.getInstance(decode("656457183d1e3c7343684b782d1d1c181c151b1c", 75));
            cipher.init(Cipher.ENCRYPT_MODE, sks);

            return HexCodec.toHex(cipher.doFinal(data)).getBytes(CHARSET);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 解密
     *
     * @param message 十六进制形式的密文
     * @param keybyte 解密使用的key
     * @return 解密后的数据
     */
    public static byte[] decrypt(byte[] message, byte[] keybyte)
            throws UnsupportedEncodingException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (message == null || keybyte == null) {
            return null;
        }

        SecretKeySpec sks = new SecretKeySpec(keybyte, ALGORITHM);

        Cipher cipher = Cipher.getInstance(decode("654a57363d303c5d43464b562d331c361c3b1b32", 101));
        cipher.init(Cipher.DECRYPT_MODE, sks);

        String decoder = new String(message, CHARSET);
        return cipher.doFinal(HexCodec.fromHex(decoder));
    }
}
