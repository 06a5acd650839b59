package app.ads;

/** Number parsing for stored settings. */
public final class Tool {
    private Tool() {
    }

    /** The number in text, or fallback when there is none. */
    public static Long parseLong(String text, long fallback) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
