package app.download;

/** Key of a url's row in the download state store. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hashString(String text) {
        return CommonUtils.md5Hex(text);
    }
}
