/*
 * Robolectric test of AdRefreshLayout's refresh timer. It puts a slot config with a 30-second
 * cycle and at most 2 refreshes into AdCache before the layout binds to that slot and gets an ad
 * view in its container.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The rotating ad container asks for the next ad on each tick of its refresh timer. */
@RunWith(RobolectricTestRunner.class)
public class AdRefreshLayoutTest {
    @Test
    public void refreshTimerAsksForTheNextAdUntilItsTimesAreUsed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdCache.adConfigs.put("banner-slot", "{\"refreshCycle\":30,\"refreshMaxTimes\":2,\"refreshSwitch\":true}");
        AdRefreshLayout layout = new AdRefreshLayout(activity);
        activity.setContentView(layout);
        layout.bindSid("banner-slot", "home");
        layout.prepareAdContainer().addView(new View(activity));
        int[] requests = {0};
        layout.setOnLineVisibleChangeListener(() -> requests[0]++);

        // Window focus starts the cycle and makes the first request at once; each 30 seconds of
        // idled main looper then makes one more.
        layout.onWindowFocusChanged(true);
        assertEquals(1, requests[0]);
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(2, requests[0]);
        // Sixty more seconds would give two more ticks, yet only one more request follows, and
        // getRefreshCounts stops at the configured refreshMaxTimes of 2.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(3, requests[0]);
        assertEquals(2, layout.getRefreshCounts());
    }
}
