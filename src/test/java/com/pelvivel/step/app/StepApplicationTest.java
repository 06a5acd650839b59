package com.pelvivel.step.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.robolectric.RuntimeEnvironment;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.pelvivel.step.data.DB;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.ads.AppPrefs;

/**
 * The application named in the manifest starts and sets up what the screens rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class StepApplicationTest {

    @Test
    public void startsAndTracksTheActivityInFront() {
        StepApplication app = (StepApplication) RuntimeEnvironment.getApplication();
        assertSame(app, StepApplication.getInstance());
        assertNotNull(AppPrefs.getInstance());
        assertSame(DB.instance, DB.getInstance());
        assertNotNull(app.getWxApi());
        // The host starts the manifest's lifecycle-process provider, as Android does (Robolectric
        // leaves providers to the test); the process then comes to the front with an activity.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.pelvivel.step.lifecycle-process");
        assertFalse(AppLifecycleManager.getInstance().isForeground());

        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        assertSame(controller.get(), StepApplication.currentActivity.get());
        assertTrue(AppLifecycleManager.getInstance().isForeground());
        // Going to the background leaves the activity's tag for BaseActivity.onResume (the splash
        // comes back on return).
        controller.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(AppLifecycleManager.getInstance().isForeground());
        assertEquals("Activity", AppPrefs.getInstance().getUserId());
        controller.destroy();
        assertNull(StepApplication.currentActivity);
    }
}
