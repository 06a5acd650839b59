/*
 * Drives FLAdLoader through each ad kind (splash, interstitial, reward video and native) and
 * checks both the view tree and the order of events that reach AdEvents. setUp gives each test a
 * fully set-up activity whose content is a fresh container. Full-screen ads are found as the last
 * child of the activity's content view; splash and native ads land in the container.
 */
package com.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.fun.ad.sdk.StandInAdView;
import com.pelvivel.step.R;
import com.pelvivel.step.ad.view.CommonNativeAdView;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.ads.AdViewWrapper;

/** Splash, interstitial, reward-video and native ads through FLAdLoader over the ad SDK stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FLAdLoaderTest {
    private FragmentActivity activity;
    private FrameLayout container;
    private final AdEvents events = new AdEvents();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        container = new FrameLayout(activity);
        // The container becomes the content, so any full-screen ad added later sits after it under
        // android.R.id.content.
        activity.setContentView(container);
    }

    private StandInAdView fullScreenAd() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the last child is checked, and the result is null when that child is not an ad
        // view; this is how a closed full-screen ad shows up.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof StandInAdView ? (StandInAdView) last : null;
    }

    @Test
    public void splashLoadsIntoItsContainerAndClosesWhenItsTimeIsUp() {
        FLAdLoader.createLoader("splash-slot", "splash").setCallback(events).showOrLoadAd(activity, container);
        assertTrue(container.getChildAt(0) instanceof StandInAdView);

        // Moving the main looper forward by SPLASH_MILLIS lets the splash's timer fire, which
        // removes the splash and records closed.
        ShadowLooper.idleMainLooper(StandInAdView.SPLASH_MILLIS, TimeUnit.MILLISECONDS);
        assertEquals(0, container.getChildCount());
        assertEquals(asList("loaded", "shown", "closed"), events.seen);
    }

    @Test
    public void interstitialPreloadedThenShownOverTheScreen() {
        FLAdLoader loader = FLAdLoader.createLoader("interstitial-slot", "inter").setCallback(events);
        // loadAd2 preloads the ad, and showAd2 then shows it without loading again, so loaded
        // appears only once.
        loader.loadAd2();
        loader.showAd2(activity);
        StandInAdView ad = fullScreenAd();
        ad.performClick();
        ad.getCloseView().performClick();

        assertNull(fullScreenAd());
        assertEquals(asList("loaded", "shown", "clicked", "closed"), events.seen);
    }

    @Test
    public void rewardVideoPlayedToTheEndRewardsTheScreen() {
        // With no load beforehand, showAd2 still records loaded before shown.
        FLAdLoader.createLoader("6071004487-869501297", "reward").setCallback(events).showAd2(activity);
        StandInAdView ad = fullScreenAd();
        // Finishing the video before the close puts rewarded between shown and closed.
        ad.completeVideo();
        ad.close();

        assertEquals(asList("loaded", "shown", "rewarded", "closed"), events.seen);
    }

    @Test
    public void nativeAdRendersIntoTheAppTemplate() {
        FLAdLoader loader = new FLAdLoader.Builder(activity).setSid("native-slot").setTag("native").build();
        loader.setCallback(events).loadAd2();
        // The loaded ad is rendered into the app's native view template, which AdViewWrapper
        // wraps.
        loader.showLoadedAd(activity, container, new AdViewWrapper(new CommonNativeAdView(activity)));
        CommonNativeAdView adView = (CommonNativeAdView) container.getChildAt(0);
        // A click on the template's mb_button reaches the listener as clicked.
        adView.findViewById(R.id.mb_button).performClick();

        // In this test the description text equals the slot id.
        assertEquals("native-slot", adView.getDescriptionView().getText().toString());
        assertEquals(asList("loaded", "shown", "clicked"), events.seen);
    }

    @Test
    public void blockedSlotAndShowWithoutLoadedAdFailToTheScreen() {
        // the guarded slot waits for the new-user guide, which has not been shown
        FLAdLoader.createLoader("6011004491-947266114", "splash").setCallback(events).showOrLoadAd(activity, container);
        // A slot that was never loaded makes showLoadedAd report show_failed.
        FLAdLoader loader = new FLAdLoader.Builder(activity).setSid("empty-slot").setTag("native").build();
        loader.setCallback(events).showLoadedAd(activity, container, new AdViewWrapper(new CommonNativeAdView(activity)));

        // Neither refused call adds a view.
        assertEquals(0, container.getChildCount());
        assertEquals(asList("failed", "show_failed"), events.seen);
    }

    @Test
    public void rewardCountsByThePlatformsRule() {
        // The listener is built directly, so the reward rule is tested without any ad view.
        FLAdLoader.RipperAdListener listener = new FLAdLoader.RipperAdListener(events, "reward");
        // A true result with code 10111 and a false result from the second platform record
        // nothing. A true result with code 0, and a false result from the third platform, each
        // record rewarded.
        listener.onRewardedVideo("s", true, "csj", 10111, null, null, null, null);
        listener.onRewardedVideo("s", false, "gdt", 0, null, null, null, null);
        assertEquals(asList(), events.seen);
        listener.onRewardedVideo("s", true, "csj", 0, null, null, null, null);
        listener.onRewardedVideo("s", false, "baidu", 0, null, null, null, null);
        assertEquals(asList("rewarded", "rewarded"), events.seen);
    }
}
