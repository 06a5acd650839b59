package cn.zenbedex.android.core.crypto;

public class HexCodec {

    /**
     * Translates the specified byte array into Hex string.
     *
     * @param b the byte array to be translated.
     * @return the translated Hex string.
     */
    public static String toHex(byte[] b) {
        if (b != null) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < b.length; ++i) {
                int v = b[i] & 0xFF;
                String s = Integer.toHexString(v);
                if (s.length() == 1) {
                    s = "0" + s;
                }
                sb.append(s.toUpperCase());
            }
            return sb.toString();
        }

        return "";
    }

    public static byte[] fromHex(String hex) {
        if (hex == null)
            return null;
        if (hex.length() < 1)
            return null;
        byte[] result = new byte[hex.length() / 2];
        int i = 0;
        while (i < hex.length() / 2) {
            result[i] = (byte) (Integer.parseInt(hex.substring(i * 2, i * 2 + 1), 16) * 16 + Integer.parseInt(
                    hex.substring(i * 2 + 1, i * 2 + 2), 16));
            i++;
        }
        return result;

    }

}
