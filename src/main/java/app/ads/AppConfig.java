package app.ads;

/**
 * The app's sign-in/report settings: the report channel and the channel id of this build. The
 * host fills them; until then no channel is set.
 */
public class AppConfig {
    public ChannelConfig channel;
    public String channelId;
}
