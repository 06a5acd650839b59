package cn.zenbedex.android.bugly.crashreport;

import android.content.Context;

import java.io.File;

/**
 * The SDK's crash log directory and files under the app's files directory.
 */
class SdkUtils {
    private static final String LOG_DIR = "crash";

    static void init(Context context) {
        new File(context.getFilesDir(), LOG_DIR).mkdirs();
    }

    static File getLogFile(Context context, String marker) {
        return new File(new File(context.getFilesDir(), LOG_DIR), marker + ".log");
    }
}
