/*
 * Drives the ad-channel glue classes directly under Robolectric, one behaviour per test. The
 * shared fixtures are a single placement id, whose SSP type and id appear in the listener events,
 * and a recording FunAdInteractionListener that turns each callback into a string appended to
 * events. Each test builds its own host, bridger, loader or task and feeds it stub ad objects or a
 * subclassed LoadManager. It then compares what the stubs captured with the exact, ordered list of
 * events.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.fun.ad.sdk.CustomInflater;
import com.fun.ad.sdk.ExpressInflater;
import com.fun.ad.sdk.FunAdInteractionListener;
import com.fun.ad.sdk.FunNativeView;
import com.fun.ad.sdk.channel.model.baidu.BaiduNativeCpuAdLargeImgView;
import com.fun.ad.sdk.internal.api.config.Ssp;
import com.win.opensdk.PBNative;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The ad-channel glue: loading retries, SDK start-up, channel ads bridged into views, ripping. */
@RunWith(RobolectricTestRunner.class)
public class ChannelGlueTest {
    /**
     * Robolectric's application context, handed to tasks, settings and view constructors alike.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Placement id "p1" under SSP "baidu": the events read "sid baidu p1", so the SSP type and the
     * id the listener receives both come from this object.
     */
    private final Ssp.Pid pid = new Ssp.Pid("p1", "native", new Ssp("baidu"));
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty list and sees
     * only its own callbacks, in call order.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Each callback records its kind and arguments; onRewardedVideo records only the sid, and
     * close and error carry no SSP fields.
     */
    private final FunAdInteractionListener listener = new FunAdInteractionListener() {
        public void onAdShow(String sid, String sspType, String p) { events.add("show " + sid + " " + sspType + " " + p); }
        public void onAdClicked(String sid, String sspType, String p) { events.add("click " + sid + " " + sspType + " " + p); }
        public void onAdClose(String sid) { events.add("close " + sid); }
        public void onAdError(String sid) { events.add("error " + sid); }
        public void onRewardedVideo(String sid, String sspType, String p) { events.add("reward " + sid); }
    };

    /**
     * The overridden load answers -1 while fewer than two calls are recorded and 0 after that, so
     * one failed attempt is retried and the second attempt ends the task; handleResult does
     * nothing, leaving only the retry loop under test.
     */
    @Test
    public void loadTaskRetriesUntilSuccessWithItsOwnPreloadFlag() {
        List<String> loads = new ArrayList<>();
        LoadManager manager = new LoadManager(new LoadManager.Config(5)) {
            public LoadResult load(Context c, boolean isPreLoad, boolean enabled, int type) {
                loads.add(isPreLoad + " " + enabled + " " + type);
                // Trace: on the first call loads.size() is 1, giving -1; on the second it is 2,
                // giving 0; the task stops there with exactly two entries.
                return new LoadResult(loads.size() < 2 ? -1 : 0);
            }
            public void handleResult(LoadResult result, boolean isPreLoad) {
            }
        };
        // Set before the run so that the final check shows the task itself cleared the flag.
        manager.loadingFlag.set(true);
        new AdLoadTask(manager, context, false, 7).run();
        assertEquals(Arrays.asList("false true 7", "false true 7"), loads);
        // In this non-preload run the task writes "false" under settings key "403".
        assertEquals("false", SettingsStore.getString(context, "403"));
        assertEquals(false, manager.loadingFlag.get());
        // A preload task passes enabled as false, the reverse of the first run; loads already
        // holds two entries, so this single call returns 0 and is not retried.
        new AdLoadTask(manager, context, true, 7).run();
        assertEquals("true false 7", loads.get(2));
    }

    /**
     * init alone registers the data provider and DeviceInfoService; start posts a sticky SdkEvent
     * on the default EventBus, and the test polls because the event may arrive after start
     * returns.
     */
    @Test
    public void initializerStartsTheSdkAndPostsItsEvent() throws Exception {
        AdSdkInitializer initializer = new AdSdkInitializer();
        initializer.init(new SdkConfig(context, true, null, "release"), null);
        assertNotNull(initializer.getDataProvider());
        assertNotNull(ServiceLocator.get(DeviceInfoService.class));
        initializer.start();
        SdkEvent event = null;
        // Up to 100 polls of 20 ms, about two seconds, stopping at the first sticky event found.
        for (int i = 0; i < 100 && event == null; i++) {
            Thread.sleep(20);
            event = EventBus.getDefault().getStickyEvent(SdkEvent.class);
        }
        assertNotNull(event);
        // The event carries the same context instance that was given to SdkConfig.
        assertSame(context, event.context);
    }

    /**
     * IBasicCPUData is implemented by a lambda that only records the three arguments of its
     * registration call, so the test can see what showExpress hands to the ad.
     */
    @Test
    public void baiduContentAdIsBridgedIntoItsViewAndShown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Slot 0 receives the container view, slot 1 the click views, slot 2 the creative views.
        Object[] registered = new Object[3];
        IBasicCPUData data = (view, clicks, creatives, cb) -> {
            registered[0] = view;
            registered[1] = clicks;
            registered[2] = creatives;
        };
        BaiduCpuNativeBridger bridger = new BaiduCpuNativeBridger(new CpuAdHost(pid, false), null, activity);
        // createExpressView wraps the data in a BaiduNativeCpuAdLargeImgView; the cast below fails
        // if any other view type comes back.
        View express = bridger.createExpressView(data);
        assertSame(data, ((BaiduNativeCpuAdLargeImgView) express).data);
        FrameLayout group = new FrameLayout(activity);
        bridger.showExpress(activity, new ExpressInflater() {
            public ViewGroup inflate() { return group; }
        }, "sid", data, null, listener);
        // showExpress registered the inflated group as the container, the group alone as the click
        // views and the express view as the creative views, and fired one show event.
        assertSame(group, registered[0]);
        assertEquals(Collections.singletonList(group), registered[1]);
        assertEquals(Collections.singletonList(express), registered[2]);
        assertEquals(Collections.singletonList("show sid baidu p1"), events);
    }

    /**
     * The inflater returns a FunNativeView whose only child is the app's root layout; the bridger
     * must register that child as the ad view, not the frame itself.
     */
    @Test
    public void winAdRegistersTheAppLayoutInsideTheNativeFrame() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FunNativeView frame = new FunNativeView(activity);
        FrameLayout root = new FrameLayout(activity);
        frame.addView(root);
        List<View> clicks = Collections.singletonList(root);
        // WinVideoHolder supplies the view that the bridger hands to the ad as its media view.
        WinVideoHolder video = new WinVideoHolder(activity);
        PBNative ad = new PBNative();
        new WinNativeBridger(new WinNativeHost(activity, pid), null, video).showCustom(activity, new CustomInflater() {
            public ViewGroup inflate() { return frame; }
            public List<View> getClickViews() { return clicks; }
            public List<View> getCreativeViews() { return clicks; }
        }, "sid", ad, null, listener);
        assertSame(root, ad.adView);
        assertSame(video.getVideoView(), ad.mediaView);
        // assertSame: the click list reaches the ad as the very instance the inflater returned.
        assertSame(clicks, ad.clickViews);
        assertEquals(Collections.singletonList("show sid baidu p1"), events);
    }

    /**
     * Both click callbacks forward a plain click to the app listener, but the reporter logs the
     * second one as a repeated creative click; onAdShow forwards a show. Null view and ad
     * arguments are accepted.
     */
    @Test
    public void pangleClicksAndShowReachTheListenerAndRepeatsAreReportedAsSuch() {
        TtAdHost host = new TtAdHost(pid);
        TtInteractionListener tt = new TtInteractionListener(host, new AdMeta(), listener, "sid");
        tt.onAdClicked(null, null);
        tt.onAdCreativeClick(null, null);
        tt.onAdShow(null);
        assertEquals(Arrays.asList("click sid baidu p1", "click sid baidu p1", "show sid baidu p1"), events);
        assertEquals(Arrays.asList("click", "creative_click_repeat", "show"), host.reporter.events);
    }

    /**
     * onSelected removes the ad view from its parent, tells the listener the ad closed and reports
     * "dislike" through the loader's reporter.
     */
    @Test
    public void dislikedExpressAdIsRemovedAndClosed() {
        FrameLayout parent = new FrameLayout(context);
        View adView = new View(context);
        parent.addView(adView);
        CsjExpressAdLoader loader = new CsjExpressAdLoader(null, pid);
        new DislikeCallback(loader, adView, new CsjExpressAd(), listener, "sid").onSelected(0, "dull", false);
        assertEquals(0, parent.getChildCount());
        assertEquals(Collections.singletonList("close sid"), events);
        assertEquals(Collections.singletonList("dislike"), loader.mReporter.events);
    }

    /** The Kuaishou field names are hidden (empty), so ripping stops at the field lookup. */
    @Test
    public void kuaishouRippingStopsAtTheHiddenFieldName() {
        // A bare Object and an empty AdWrapper both give null rather than an exception.
        assertNull(new KsAdRipper(pid).getRippedAd(new Object()));
        assertTrue(new AdTemplateJsonParser(pid).extractJson(new AdWrapper()) == null);
    }
}
