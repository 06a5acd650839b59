package cn.zenbedex.android.device.provider;

/**
 * The MSA service's bind target (package, class, action), its binder interface token and the
 * keys it is queried with. Their values are hidden: declared with no value.
 */
public class MsaConstants {
    public static final String PACKAGE_NAME = null;
    public static final String CLASS_NAME = null;
    public static final String ACTION = null;
    public static final String DESCRIPTOR = null;
    public static final String ID_KEY = null;
    public static final String OAID_KEY = null;
    public static final String VAID_KEY = null;
    public static final String AAID_KEY = null;
}
