package cn.zenbedex.android.transport.config;

public class ConfigValues {

    /**
     * Default of 3000 milliseconds.
     */
    public static int timeoutMillis = 3 * 1000;

    /**
     * The TEXT_15 to TEXT_23 constants are all null, so these text fields start as null until
     * reassigned at runtime.
     */
    public static String text2 = StringDecoder.TEXT_17;

    public static String text3 = StringDecoder.TEXT_18;

    public static String text4 = StringDecoder.TEXT_16;

    public static String text5 = StringDecoder.TEXT_15;

    public static boolean flag6 = false;

    public static boolean flag7 = false;

    public static boolean flag8 = false;

    /**
     * Starts at Integer.MAX_VALUE; every field here is public, static and mutable.
     */
    public static int limit9 = Integer.MAX_VALUE;

    public static String text10 = StringDecoder.TEXT_20;

    public static String text11 = StringDecoder.TEXT_23;

    public static boolean flag12 = false;

    public static boolean flag13 = true;

    public static boolean flag14 = true;

    public static boolean flag15 = false;

    public static boolean flag16 = true;

    public static boolean flag17 = true;

    public static String text18 = null;

    public static String text19 = StringDecoder.TEXT_19;
    public static String text20 = StringDecoder.TEXT_22;
    public static boolean flag21 = true;
    public static boolean flag22 = true;
    public static boolean flag23 = false;

}
