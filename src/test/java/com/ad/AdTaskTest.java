/*
 * Checks queued ad work. enqueueLoad runs a load through AdTaskManager and empties the queue;
 * showLazy holds a show until the owning activity starts; and an AdTask notifies its observers as
 * its owner's lifecycle moves. Each loader built by loader() reports to the one shared events
 * recorder, so each expected list counts from the start of its test.
 */
package com.ad;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.fun.ad.sdk.FunAdSdk;
import com.pelvivel.step.ad.view.CommonNativeAdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ads.AdTaskManager;
import app.ads.AdViewWrapper;

/** Queued loads through AdTask and AdTaskManager, and the task's lifecycle notifications. */
@RunWith(RobolectricTestRunner.class)
public class AdTaskTest {
    private final AdEvents events = new AdEvents();

    private SyncFLAdLoader loader(FragmentActivity owner, String sid) {
        // The activity serves both as the builder's context and as the owner whose lifecycle the
        // task follows.
        SyncFLAdLoader loader = new SyncFLAdLoader.Builder(owner).setOwner(owner).setSid(sid).setTag("queued").build();
        loader.setListener(events);
        return loader;
    }

    @Test
    public void queuedLoadRunsAndFreesTheQueue() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The activity is already set up, so the queued load can run at once.
        loader(activity, "queued-slot").enqueueLoad();

        // After the run, the slot is ready in the ad factory and no task is left pending.
        assertTrue(FunAdSdk.getAdFactory().isAdReady("queued-slot"));
        assertFalse(AdTaskManager.getInstance().hasPending());
        assertEquals(asList("loaded"), events.seen);
    }

    @Test
    public void queuedShowWaitsForItsScreenToStartThenShowsTheNativeAd() {
        // The activity is only created, not started, so the lazy show has to wait.
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        FrameLayout container = new FrameLayout(activity);
        loader(activity, "lazy-slot").showLazy(activity, container,
                () -> new AdViewWrapper(new CommonNativeAdView(activity)));
        // Nothing has been added while the screen is only created.
        assertEquals(0, container.getChildCount());

        // Starting the activity releases the held show: the native view goes into the container,
        // and loaded then shown are recorded.
        controller.start();
        assertTrue(container.getChildAt(0) instanceof CommonNativeAdView);
        assertEquals(asList("loaded", "shown"), events.seen);
    }

    @Test
    public void taskTellsItsObserversOfOwnerLifecycleEvents() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).create();
        FragmentActivity activity = controller.get();
        AdTask task = new AdTask(loader(activity, "observed-slot"), activity, new FrameLayout(activity),
                new AdViewWrapper(new CommonNativeAdView(activity)));
        List<Lifecycle.State> states = new ArrayList<>();
        // Each notification records the task's state at that moment; starting the owner must put
        // STARTED among them.
        task.addObserver((observable, arg) -> states.add(task.getState()));
        controller.start();

        assertTrue(states.contains(Lifecycle.State.STARTED));
    }
}
