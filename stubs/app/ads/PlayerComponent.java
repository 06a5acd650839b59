// Stand-in for the video SDK's player control component: the calls a player makes to a view laid
// over it (play states, player states, progress, lock and visibility).
package app.ads;

import android.view.View;
import android.view.animation.Animation;

public interface PlayerComponent {
    void setPlayer(VideoPlayer player);

    View getView();

    boolean isInteractive();

    void onPlayStateChanged(int playState);

    void onPlayerStateChanged(int playerState);

    void setProgress(int duration, int position);

    void onLockStateChanged(boolean locked);

    void onVisibilityChanged(boolean visible, Animation animation);
}
