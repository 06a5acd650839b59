package app.ads;

/**
 * The vendor OAID service's action, package and class, read by OaidServiceClient. Their values
 * are hidden: declared with no value; decode, a missing decoder, hands its argument back.
 */
public final class StringTable {
    public static String serviceAction;
    public static String servicePackage;
    public static String serviceClass;

    private StringTable() {
    }

    public static String decode(String value) {
        return value;
    }
}
