// Stand-in: a session of the sign-in/report SDK stand-in (ReportClient): device id, key, stage.
package app.ads;

public class Session {
    public volatile String deviceId;
    public volatile String key;
    public volatile String stage;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }
}
