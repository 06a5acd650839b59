// Stand-in for the video SDK's settings: how many seconds the end-of-video ad counts down.
package app.ads;

public class VideoConfig {
    static int skipDuration = 5;

    public static int getSkipDuration() {
        return skipDuration;
    }
}
