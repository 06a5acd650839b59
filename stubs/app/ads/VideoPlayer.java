// Stand-in for the video SDK's player as its control views call it: full screen or not, controls
// on or off, playback finished, and the display cutout.
package app.ads;

public class VideoPlayer {
    boolean fullscreen;
    boolean controlsEnabled = true;
    boolean finished;
    int cutoutHeight;

    public void setControlsEnabled(boolean enabled) {
        controlsEnabled = enabled;
    }

    public void finishPlayback() {
        finished = true;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void exitFullscreen() {
        fullscreen = false;
    }

    public boolean hasCutout() {
        return cutoutHeight > 0;
    }

    public int getCutoutHeight() {
        return cutoutHeight;
    }
}
