package cn.zenbedex.android.device.provider;

/**
 * One row of the id content provider that {@link IdentifierProvider} reads.
 */
public class ParsedValue {
    public final IdentifierProvider provider;
    public String stringValue;
    public int intValue;
    public long longValue;

    public ParsedValue(IdentifierProvider provider) {
        this.provider = provider;
    }
}
