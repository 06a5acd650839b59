/*
 * Turns hex text plus an int key into strings with decode, and keeps the results as public
 * constants that are built when the class loads. Many constants are null. CHARSET names the same
 * "utf-8" charset that decode hands to new String.
 */
package cn.zenbedex.android.transport.config;

public class StringDecoder {


    public static final String TEXT_01 = decode("7b4f2559384746", 14);

    public static final String TEXT_02 = decode("29496b5f76597b", 26);

    public static final String TEXT_03 = decode("2931610f4e0346", 124);

    public static final String TEXT_04 = decode("3c5d3d1332163e1d244460492957", 17);

    public static final String TEXT_05 = decode("1c5c4f40434047424b4e46", 16);

    public static final String TEXT_06 = decode("3c5c3d052008", 16);

    public static final String TEXT_07 = decode("666f3e2620", 105);

    public static final String TEXT_08 = decode("3d21676a72", 124);

    public static final String TEXT_09 = decode("204668426b0b7e0b371d694772467b456a5e2a1e210f7a41754b6356655b323755200a22172b182e1165557c497d", 6);

    public static final String TEXT_10 = decode("677c2076366b3066670a001d5f1f42164d13445800411c40", 110);

    public static final String TEXT_11 = decode("203a683e6b777e773761693b723a7b396a222a6221737a3d7537632a65272e6b226a2a6524", 122);

    public static final String TEXT_12 = decode("6767206d3670307d7b3177307f3f71", 117);

    public static final String TEXT_13 = decode("202e682a6b637e633775336425637f3964386d3b7c203c6037716c3f6335752873252449435e1c5c01550e50071b43025f03", 110);

    public static final String TEXT_14 = decode("207e687a6b337e333725333425337f6964686d6b7c703c3037216c6f636575787375383934383c3732", 62);

    /**
     * TEXT_15 through TEXT_23 are null, and ConfigValues copies several of them.
     */
    public static final String TEXT_15 = null;

    public static final String TEXT_16 = null;

    public static final String TEXT_17 = null;

    public static final String TEXT_18 = null;

    public static final String TEXT_19 = null;

    public static final String TEXT_20 = null;

    public static final String TEXT_21 = null;

    public static final String TEXT_22 = null;

    public static final String TEXT_23 = null;

    /** Read by the profile run under these names; their values are hidden, so none is given. */
    public static final String VERSION = null;

    public static final String PRODUCTION_URL = null;

    public static final String SANDBOX_URL = null;

    public static final String PROFILE_PATH = null;

    public static final String PROFILE_KEY = null;

    public static final String PROFILE_PREFIX = null;

    public static final String TEXT_24 = decode("3c167600", 90);

    /** The charset that decode below uses. */
    public static final String CHARSET = "utf-8";

    /**
     * Holds the same value as CHARSET under a second name.
     */
    public static final String charset = CHARSET;

    public static final String DEVICE_ID_KEY = null;

    public static final String DEVICE_ID_FILE = null;

    /**
     * Decoding runs in two passes, first hex to bytes and then a chained XOR. Integer division
     * drops a trailing odd character. Empty text makes bytes[0] throw, and null text throws too;
     * both are caught, so the method returns the empty result.
     */
    public static String decode(String text, int key) {
        String result = "";
        try {
            int length = text.length() / 2;
            char[] hexChars = text.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                int pos = i * 2;
                // Only lowercase hex digits are found; any other character makes indexOf return
                // -1, which sets extra high bits in that byte.
                bytes[i] = (byte) ("0123456789abcdef".indexOf(hexChars[pos]) << 4 | "0123456789abcdef".indexOf(hexChars[pos + 1]));
            }

            // 首字节与固定值异或，其余字节依次与前一字节的原值及 key 异或
            byte byteKey = (byte) (key ^ 92);
            bytes[0] = (byte) (72 ^ bytes[0]);

            // value is read after bytes[0] was changed, so byte 1 uses the decoded first byte,
            // while later bytes use the previous encoded byte.
            byte value = bytes[0];
            for (int i = 1; i < length; i++) {
                byte temp = bytes[i];
                bytes[i] = (byte) (value ^ bytes[i] ^ byteKey);
                // The encoded byte is saved in temp before bytes[i] is overwritten, so the next
                // step XORs with the input byte rather than its output.
                value = temp;
            }
            result = new String(bytes, "utf-8");
        } catch (Exception e) {
            // Any failure is printed and swallowed, and the caller gets the empty string.
            e.printStackTrace();
        }

        return result;

    }
}
