package com.pelvivel.step.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pelvivel.step.ui.activity.ZYMainActivity;
import com.pelvivel.step.ui.activity.ZYSplashActivity;
import com.pelvivel.step.ui.privacy.ConcealDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AppPrefs;
import app.ads.ClickUtils;
import app.ads.StringDecoder;

/**
 * The app's start from its launcher: consent on first start, the splash ad, the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The double-click guard's last click outlives a test, while each test's clock starts over. */
    @Before
    public void forgetLastClick() {
        ClickUtils.reset();
    }

    private static ZYSplashActivity launch(Intent intent) {
        ZYSplashActivity splash = Robolectric.buildActivity(ZYSplashActivity.class, intent).setup().get();
        idle();
        return splash;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    private static ConcealDialog consent(ZYSplashActivity splash) {
        return (ConcealDialog) splash.getSupportFragmentManager().findFragmentByTag("ZYSplashActivity");
    }

    @Test
    public void firstStartAsksConsentThenHandsOnToTheMainScreen() {
        ZYSplashActivity splash = launch(null);
        ConcealDialog dialog = consent(splash);
        assertTrue(dialog.getDialog().isShowing());

        dialog.binding.welcomeBtnApprove.performClick();
        idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ZYMainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void refusingConsentClosesTheSplash() {
        ZYSplashActivity splash = launch(null);
        consent(splash).binding.welcomeBtnNotApprove.performClick();
        idle();

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /** BaseActivity's relaunch after the background: the ad only, then back to the screen below. */
    @Test
    public void comingBackFromTheBackgroundShowsTheAdOnly() {
        AppPrefs.getInstance().setWifiAlertShown(true);
        ZYSplashActivity splash = launch(new Intent().putExtra(StringDecoder.decode(""), true));

        assertNull(consent(splash));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    /**
     * After consent the main screen's start-up log reads a preference under the hidden key that the
     * consent flag was stored under (a boolean read as a long): onCreate stops there, before the
     * tabs are set up.
     */
    @Test
    public void mainScreenStopsAtItsStartupLog() {
        consent(launch(null)).binding.welcomeBtnApprove.performClick();
        idle();

        assertThrows(ClassCastException.class, () -> Robolectric.buildActivity(ZYMainActivity.class).create());
    }
}
