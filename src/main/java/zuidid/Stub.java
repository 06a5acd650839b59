package zuidid;

/**
 * A value ZuiIdProvider reads on connecting and does not use.
 */
public class Stub {
    public static int STATE;
}
