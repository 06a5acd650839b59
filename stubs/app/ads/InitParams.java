// Stand-in: the settings the "hs" device-id SDK stand-in (DeviceUtils) is configured with.
package app.ads;

public class InitParams {
    public final String appId;
    public final String channelId;
    public int mode;
    public boolean debug;

    public InitParams(String appId, String channelId) {
        this.appId = appId;
        this.channelId = channelId;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }
}
