// Stand-in for the video SDK's settings: how many seconds the end-of-video ad counts down, and the
// video channel that the host set (setChannelId; VideoRequests' list request reads it).
package app.ads;

public class VideoConfig {
    static int skipDuration = 5;
    private static String channelId;

    public static String getChannelId() {
        return channelId;
    }

    public static void setChannelId(String id) {
        channelId = id;
    }

    public static int getSkipDuration() {
        return skipDuration;
    }
}
