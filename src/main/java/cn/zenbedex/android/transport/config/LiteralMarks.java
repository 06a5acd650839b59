package cn.zenbedex.android.transport.config;

/**
 * The profile box's JSON keys. The code reads them by these names and hides their values, so they
 * are declared with none (null).
 */
public class LiteralMarks {
    public static final String KEY_STATUS = null;

    public static final String KEY_VERSION = null;

    public static final String KEY_DATA = null;
}
