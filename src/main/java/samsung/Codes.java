package samsung;

/**
 * A value SamsungIdProvider reads on connecting and does not use.
 */
public class Codes {
    public static int value;
}
