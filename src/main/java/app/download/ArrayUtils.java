package app.download;

import java.util.Arrays;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Overwrites a password so it does not stay in memory. */
    public static void wipe(char[] chars) {
        if (chars != null) {
            Arrays.fill(chars, '\0');
        }
    }
}
