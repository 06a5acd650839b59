/*
 * Opens NotifyActivity fully and presses its controls. The shake button must post exactly one
 * notification, with a big content view and a content intent that opens ZYSharkActivity. The apply
 * button must write the typed level into AccountManager only when it is in range.
 */
package com.pelvivel.step.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RadioButton;

import com.pelvivel.step.R;
import com.pelvivel.step.ui.activity.ZYSharkActivity;
import com.pelvivel.step.ui.notify.NotifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads.AccountManager;

/**
 * The notifications screen: a button shows its notification, "apply" overwrites a stored value.
 */
@RunWith(RobolectricTestRunner.class)
public class NotifyScreenTest {

    @Test
    public void sharkButtonShowsTheShakeNotificationThatOpensTheShakePage() {
        NotifyActivity activity = Robolectric.buildActivity(NotifyActivity.class).setup().get();

        activity.findViewById(R.id.pkg_shark).performClick();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification is expected, so the click posts only the shake one.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertNotNull(notification.bigContentView);
        // The PendingIntent's saved intent names the activity a tap on the notification opens.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ZYSharkActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void applyOverwritesTheLevelOnlyWithinOneToSixty() {
        // A known starting level and experience let a rejected value be told apart from an
        // accepted one.
        AccountManager.setLevel(3);
        AccountManager.setLevelExp(40);
        NotifyActivity activity = Robolectric.buildActivity(NotifyActivity.class).setup().get();
        ((RadioButton) activity.findViewById(R.id.radio_Button_1)).setChecked(true);

        ((android.widget.EditText) activity.findViewById(R.id.et_cash_change)).setText("61");
        // 61 is above 60, so the level stays at 3.
        activity.findViewById(R.id.cash_change).performClick();
        assertEquals(3, AccountManager.getLevel());

        ((android.widget.EditText) activity.findViewById(R.id.et_cash_change)).setText("12");
        activity.findViewById(R.id.cash_change).performClick();
        // 12 is in range, so the level becomes 12 and the experience is reset from 40 to 0.
        assertEquals(12, AccountManager.getLevel());
        assertEquals(0, AccountManager.getLevelExp());
    }
}
