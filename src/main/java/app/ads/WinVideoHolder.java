package app.ads;

import android.content.Context;
import android.view.View;

import com.win.opensdk.PBMediaView;

/**
 * Holds the video view a "win" SDK native ad plays its video in.
 */
public class WinVideoHolder {
    private final PBMediaView videoView;

    public WinVideoHolder(Context context) {
        videoView = new PBMediaView(context);
    }

    public View getVideoView() {
        return videoView;
    }
}
