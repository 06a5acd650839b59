package opendevice;

/**
 * A value OpenDeviceIdProvider reads on connecting and does not use.
 */
public class Codes {
    public static int value;
}
