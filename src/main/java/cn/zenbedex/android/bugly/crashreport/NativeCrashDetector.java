package cn.zenbedex.android.bugly.crashreport;

import cn.zenbedex.android.common.util.StreamUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

/**
 * @desc : 判断系统崩溃文件是否包含sdk埋点信息
 */
public class NativeCrashDetector {

    public static boolean hasCrashTrace(final File file) {
        // Matches native frames such as "#00 pc 0001a2b4 /data/app/.../libtongdun.so", capturing
        // the library path.
        String REGEX_CRASH = "#\\d+\\spc\\s+(.*tongdun.so)";
        if (fileContains(file, "backtrace:", REGEX_CRASH)) {
            return true;
        } else {
            // Tried only when no native frame matched, so the file is read a second time.
            return fileContains(file, "java stacktrace:", "cn\\.zenbedex");
        }
    }

    // After the line containing flag, checks at most 30 lines against regex
    private static boolean fileContains(final File file, final String flag, final String regex) {
        FileInputStream inputStream = null;
        InputStreamReader in = null;
        BufferedReader reader = null;
        boolean contains = false;
        boolean startCheck = false;
        try {
            inputStream = new FileInputStream(file);
            in = new InputStreamReader(inputStream);
            reader = new BufferedReader(in);

            String row;
            int checkCount = 0;
            while ((row = reader.readLine()) != null) {
                // The flag line itself is also tested against the regex and counts toward the
                // limit.
                if (!startCheck && row.contains(flag)) {
                    startCheck = true;
                }

                if (startCheck) {
                    try {
                        contains = Pattern.compile(regex).matcher(row).find();
                    } catch (Throwable e) {

                    }
                    checkCount++;
                    // checkCount reaches 31 before the break, so the flag line plus the next 30
                    // lines are tested.
                    if (contains || checkCount > 30) {
                        break;
                    }
                }
            }

        } catch (Throwable e) {

        } finally {
            StreamUtils.closeQuietly(inputStream);
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(reader);
        }

        // Stays false when the file cannot be opened or read, because every error is swallowed.
        return contains;
    }
}
