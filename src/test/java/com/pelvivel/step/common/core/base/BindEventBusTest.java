/*
 * Attaches a listening fragment to a freshly set-up FragmentActivity, posts one DateChangeEvent
 * through the wrapper, then tears the activity down and posts again. The fragment's counter shows
 * whether each post was delivered.
 */
package com.pelvivel.step.common.core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.pelvivel.step.common.core.base.annotation.BindEventBus;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ads.DateChangeEvent;
import app.ads.EventBusWrapper;

/**
 * A fragment marked {@link BindEventBus} hears events from its creation to its destruction,
 * including when it registers again on resume (as the Tasks tab does).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BindEventBusTest {

    @BindEventBus
    public static class Listening extends BaseFragment {
        /**
         * Expected to reach exactly 1, so one post must not be delivered twice even though the
         * fragment registers more than once.
         */
        int heard;

        @Override
        public void onResume() {
            super.onResume();
            // Registers through the wrapper on every resume, on top of whatever BaseFragment does
            // for the annotation. The test still expects one delivery per post.
            EventBusWrapper.register(this);
        }

        @Subscribe
        public void onDateChange(DateChangeEvent event) {
            heard++;
        }
    }

    @Test
    public void registersWhileAliveOnly() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        Listening fragment = new Listening();
        // commitNow attaches synchronously, so the fragment is created and resumed with the
        // already resumed activity before the first post.
        controller.get().getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        EventBusWrapper.getDefault().post(new DateChangeEvent());
        assertTrue(EventBus.getDefault().isRegistered(fragment));
        assertEquals(1, fragment.heard);

        // Destroying the activity destroys the fragment. After that its registration must be gone,
        // and a second post must leave the counter at 1.
        controller.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(fragment));
        EventBusWrapper.getDefault().post(new DateChangeEvent());
        assertEquals(1, fragment.heard);
    }
}
