/*
 * Holds one int constant, set to zero in a static initializer.
 */
package app.ads;

public final class Constants {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        new String(ByteCodec.decode(""));
    }
}
