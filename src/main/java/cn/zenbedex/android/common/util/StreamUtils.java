package cn.zenbedex.android.common.util;

import java.io.Closeable;

public class StreamUtils {
    /** Closes c when it is not null; a failure to close is ignored. */
    public static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable ignored) {
        }
    }
}
