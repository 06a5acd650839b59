// Stand-in for the Alibaba network SDK's string helper (anet.channel.util.StringUtils).
package anet.channel.util;

public final class StringUtils {
    private StringUtils() {
    }

    public static String concatString(String a, String b, String c) {
        return a + b + c;
    }
}
