package app.ads;

/** The report channel: whether it is on, and the app id and key it reports with. */
public class ChannelConfig {
    public boolean enabled;
    public String appId;
    public String appKey;
}
