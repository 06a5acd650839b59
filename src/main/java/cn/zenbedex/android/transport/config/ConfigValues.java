/*
 * Holds mutable, process-wide settings as public static fields: a timeout, numbers, on/off
 * switches and strings copied from StringDecoder constants. Because the fields are neither final
 * nor guarded, any code can reassign them at runtime, and later readers see the new value.
 */
package cn.zenbedex.android.transport.config;

public class ConfigValues {

    /**
     * 3 * 1000 gives 3000 milliseconds, so the default timeout is three seconds.
     */
    public static int timeoutMillis = 3 * 1000;

    /**
     * Each string field copies its StringDecoder constant when the class initializes; TEXT_15 to
     * TEXT_23 are null, so these fields start null.
     */
    public static String customUrl = StringDecoder.TEXT_17;

    public static String customHost = StringDecoder.TEXT_18;

    public static String partnerCode = StringDecoder.TEXT_16;

    public static String mirrorUrl = StringDecoder.TEXT_15;

    public static boolean disableCache = false;

    public static boolean CELL_LOCATION_DISABLED = false;

    public static boolean alwaysDemotion = false;

    /**
     * Starts at Integer.MAX_VALUE, the largest int.
     */
    public static int boxLimit = Integer.MAX_VALUE;

    public static String alternateUrl = StringDecoder.TEXT_20;

    public static String customDirPath = StringDecoder.TEXT_23;

    public static boolean customUrlMode = false;

    public static boolean collectSensors = true;

    public static boolean DEVICE_ID_ENABLED = true;

    public static boolean flag15 = false;

    public static boolean storageEnabled = true;

    public static boolean phoneStateEnabled = true;

    /**
     * Starts null until some caller assigns it.
     */
    public static String seedValue = null;

    public static String text19 = StringDecoder.TEXT_19;
    public static String text20 = StringDecoder.TEXT_22;
    public static boolean flag21 = true;
    public static boolean flag22 = true;
    public static boolean flag23 = false;

}
