/*
 * Implements NativeLoader with direct System.load and System.loadLibrary calls, reports device
 * ABIs from Build fields, and maps short names to library file names. The prefix and suffix used
 * by the file-name check are produced at runtime by decode rather than written as literals.
 */
package cn.zenbedex.android.nativebridge.loader;

import android.os.Build;

import cn.zenbedex.android.core.device.StringHelper;

public final class NativeLoaderImpl implements NativeLoader {
    // Decodes a hex string whose bytes are XOR-chained with a key derived from the given int.
    public static String decode(String cipher, int key) {
        try {
            // Each pair of hex digits becomes one byte; digits must be lowercase, and an odd
            // trailing digit is ignored.
            int len = cipher.length() / 2;
            byte[] plain = new byte[len];
            char[] chars = cipher.toCharArray();
            for (int iter = 0; iter < len; iter++) {
                plain[iter] = (byte) ("0123456789abcdef".indexOf(chars[iter * 2]) << 4 | "0123456789abcdef".indexOf(chars[(iter * 2) + 1]));
            }
            byte k = (byte) (key ^ 124);
            // The first byte uses a fixed mask; an empty input makes len zero, so this index
            // throws and the catch returns an empty string.
            plain[0] = (byte) (plain[0] ^ 85);
            byte before = plain[0];
            for (int i = 1; i < len; i++) {
                byte after = plain[i];
                plain[i] = (byte) ((plain[i] ^ before) ^ k);
                // before holds the input byte, not the decoded one, so each step depends only on
                // the previous input byte and k.
                before = after;
            }
            return new String(plain, "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override
    public void loadLibrary(String shortLibraryName) {
        System.loadLibrary(shortLibraryName);
    }

    @Override
    public String[] getSupportedAbis() {
        // SUPPORTED_ABIS exists from API 21; older devices fall back to CPU_ABI, plus CPU_ABI2
        // when it is non-empty.
        if (Build.VERSION.SDK_INT >= 21 && Build.SUPPORTED_ABIS.length > 0) {
            return Build.SUPPORTED_ABIS;
        }
        if (!StringHelper.isEmpty(Build.CPU_ABI2)) {
            return new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }
        return new String[]{Build.CPU_ABI};
    }

    @Override
    public String unwrapName(String soName) {
        // Strips three characters from each end, so libfoo.so (length 9) becomes substring(3, 6),
        // which is foo; names shorter than six characters throw.
        return soName.substring(3, soName.length() - 3);
    }

    @Override
    public void load(String path) {
        System.load(path);
    }

    @Override
    public String toLibraryFileName(String soName) {
        // Names that already carry the decoded prefix and suffix are returned as they are; others
        // go through System.mapLibraryName, which adds the platform's own prefix and suffix.
        if (soName.startsWith(decode("395f67", 38)) && soName.endsWith(decode("7b3732", 22))) {
            return soName;
        }
        return System.mapLibraryName(soName);
    }
}
