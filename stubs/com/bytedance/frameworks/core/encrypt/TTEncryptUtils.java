// Stand-in for the Bytedance encryption library (com.bytedance.frameworks.core.encrypt, native,
// served by no registry): a plain stand-in that hands back the first length bytes unencrypted.
package com.bytedance.frameworks.core.encrypt;

import java.util.Arrays;

public final class TTEncryptUtils {
    private TTEncryptUtils() {
    }

    public static byte[] encrypt(byte[] data, int length) {
        return data == null ? null : Arrays.copyOf(data, length);
    }
}
