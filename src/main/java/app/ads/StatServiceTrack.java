/*
 * Single shared instance that reports each tap on the withdraw entry through Logger under the name
 * "withdraw".
 */
package app.ads;

/**
 * Usage statistics of the "me" tab.
 */
public class StatServiceTrack {
    private static final StatServiceTrack INSTANCE = new StatServiceTrack();

    private StatServiceTrack() {
    }

    public static StatServiceTrack getInstance() {
        return INSTANCE;
    }

    public void trackWithdrawClick() {
        Logger.reportClick("withdraw");
    }
}
