package app.ads;

/**
 * Red-packet choices of the shake page.
 */
public class RedPacketHelper {
    private RedPacketHelper() {
    }

    /**
     * The red-packet type a shake gives: cash (1) in cash mode, red packets (0) otherwise.
     */
    public static int getCount() {
        return AccountManager.isCashMode() ? 1 : 0;
    }
}
