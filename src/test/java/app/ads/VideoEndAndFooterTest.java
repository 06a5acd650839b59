/*
 * Checks two video SDK views in a Robolectric activity. The first test drives VideoCompleteView
 * through play-state codes sent while it is attached to a VideoPlayer. State 9 with no ad loaded
 * finishes playback at once. After an ad is loaded for sid_video_end, state 5 shows the view with
 * a skip countdown and state 2 hides it. After a second load, state 9 followed by a skip click
 * hides the view and finishes playback. The second test builds LoadingSpinnerView and checks its
 * spinner tint and the fixed answers of its footer methods.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fun.ad.sdk.FunAdSdk;
import com.fun.ad.sdk.FunAdSlot;
import com.fun.ad.sdk.FunAdLoadListener;
import com.fun.mango.video.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Proxy;
import java.time.Duration;

/** The video SDK's end-of-video ad view and the loading-spinner refresh footer. */
@RunWith(RobolectricTestRunner.class)
public class VideoEndAndFooterTest {
    @Test
    public void endViewShowsLoadedAdCountsDownAndFinishesPlayback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoCompleteView view = new VideoCompleteView(activity);
        activity.setContentView(view);
        VideoPlayer player = new VideoPlayer();
        player.fullscreen = true;
        view.setPlayer(player);

        // With no ad loaded yet, state 9 marks the player finished; the flag is reset so the later
        // skip click can be seen to set it again.
        view.onPlayStateChanged(9);
        assertTrue(player.finished);
        player.finished = false;

        // The listener is a dynamic proxy whose every method returns null, so loadAd runs without
        // the test reacting to any callback.
        FunAdSdk.getAdFactory().loadAd(activity, new FunAdSlot.Builder().setSid("sid_video_end").build(),
                (FunAdLoadListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{FunAdLoadListener.class}, (p, m, a) -> null));
        view.onPlayStateChanged(5);
        TextView skip = view.findViewById(R.id.ad_skip);
        assertEquals(View.VISIBLE, view.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.stop_fullscreen).getVisibility());
        assertEquals(activity.getString(R.string.skip, 5), skip.getText().toString());
        // One second moves the skip label from 5 to 4, so the countdown starts at 5 and ticks once
        // per second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(activity.getString(R.string.skip, 4), skip.getText().toString());

        view.findViewById(R.id.stop_fullscreen).performClick();
        // stop_fullscreen is shown because the player started fullscreen, and clicking it leaves
        // fullscreen.
        assertFalse(player.isFullscreen());

        view.onPlayStateChanged(2);
        assertEquals(View.GONE, view.getVisibility());

        // Loaded again so that the next state 9 finds an ad for sid_video_end.
        FunAdSdk.getAdFactory().loadAd(activity, new FunAdSlot.Builder().setSid("sid_video_end").build(),
                (FunAdLoadListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                        new Class<?>[]{FunAdLoadListener.class}, (p, m, a) -> null));
        view.onPlayStateChanged(9);
        skip.performClick();
        assertEquals(View.GONE, view.getVisibility());
        assertTrue(player.finished);
        assertFalse(player.controlsEnabled);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footerShowsThemeTintedSpinnerAndAnswersFooterCalls() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingSpinnerView footer = new LoadingSpinnerView(activity);
        ProgressBar spinner = (ProgressBar) footer.getChildAt(0);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        assertEquals(new PorterDuffColorFilter(activity.getColor(R.color.videoThemeColor), PorterDuff.Mode.SRC_IN),
                spinner.getIndeterminateDrawable().getCurrent().getColorFilter());
        assertEquals(footer, footer.getView());
        assertEquals(RenderMode.DEFAULT, footer.getSpinnerStyle());
        // onFinish answers 0 and the other footer calls false for these arguments.
        assertEquals(0, footer.onFinish(null, true));
        assertFalse(footer.setNoMoreData(true));
        assertFalse(footer.isSupportHorizontalDrag());
    }
}
