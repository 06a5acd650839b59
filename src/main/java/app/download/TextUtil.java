package app.download;

public final class TextUtil {
    private TextUtil() {
    }

    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }

    public static int compare(String s1, String s2) {
        if (s1 == null) {
            return s2 == null ? 0 : -1;
        }
        return s2 == null ? 1 : s1.compareTo(s2);
    }
}
