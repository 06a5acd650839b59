package com.pelvivel.step.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.pelvivel.step.R;
import com.pelvivel.step.ui.activity.ZYRedPkgRainActivity;
import com.pelvivel.step.ui.activity.ZYSharkActivity;
import com.pelvivel.step.ui.dialog.common.CommonRedPacketLoadingDialog;
import com.pelvivel.step.ui.redpkgrain.TranslateSurfaceView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.AdCache;
import app.ads.AppPrefs;
import app.ads.DropItem;
import app.ads.RedPkgLimitDialog;

/**
 * The shake and red-packet rain games as a user plays them, up to where a hidden string stops
 * them.
 */
@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    @After
    public void clearConfig() {
        AdCache.adConfigs.clear();
    }

    private static void limits(String json) {
        AdCache.adConfigs.put(AdCache.RiskEvent.RED_PKG_RISK, json);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Opening the page logs it (Logger writes its flush time, a long, under the shared hidden
     * AppPrefs key ""), then reads the sound switch, a boolean, under that same key: the shake
     * job stops there, before the shake button, the day limit and the red packets.
     */
    @Test
    public void shakePageStopsOnOpenAtTheHiddenSoundKey() {
        limits("{\"shakeLimit\":5}");
        // As after any earlier log: Logger's flush time is under the shared hidden key.
        AppPrefs.getInstance().recordLastStepUpdate();
        ClassCastException stop = assertThrows(ClassCastException.class,
                () -> Robolectric.buildActivity(ZYSharkActivity.class).create());
        assertTrue(stop.getMessage().contains("java.lang.Boolean"));
    }

    @Test
    public void rainOverTheDayLimitShowsTheLimitDialogAndClosesThePage() {
        limits("{\"maxPlayCount\":0}");
        ZYRedPkgRainActivity activity = Screens.open(ZYRedPkgRainActivity.class);

        activity.findViewById(R.id.cl_start_rain_bg).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedPkgLimitDialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    /**
     * A round: 100 packets (one or two of them surprise packets) fall, a tap on one counts, the
     * countdown runs out and the end red packet opens; counting the play and the rain task is the
     * end red packet's completion.
     */
    @Test
    public void rainRoundDropsPacketsCountsTapsAndEndsWithTheEndRedPacket() throws Exception {
        limits("{\"maxPlayCount\":3}");
        ZYRedPkgRainActivity activity = Screens.open(ZYRedPkgRainActivity.class);
        // A 1 s round instead of 10 s keeps the test short.
        Field countdown = RedPkgRainActivity.class.getDeclaredField("TOTAL_DOWN_COUNT");
        countdown.setAccessible(true);
        countdown.setInt(activity, 1000);

        activity.findViewById(R.id.cl_start_rain_bg).performClick();
        TranslateSurfaceView rain = activity.findViewById(R.id.translate_view);
        assertEquals(View.VISIBLE, rain.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_start_rain_bg).getVisibility());
        List<DropItem> items = field(rain, "items");
        assertEquals(100, items.size());
        int surprises = 0;
        for (DropItem item : items) {
            surprises += item.type == 2 ? 1 : 0;
        }
        assertTrue(surprises >= 1 && surprises <= 2);

        DropItem plain = items.get(items.size() - 1);
        long now = SystemClock.uptimeMillis();
        assertTrue(rain.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, plain.x + 1, plain.y + 1, 0)));
        TextView record = activity.findViewById(R.id.tv_red_pkg_record);
        assertEquals("1", record.getText().toString());

        // The countdown ticks on a timer thread; at 0 s the end red packet opens.
        Thread.sleep(1_500);
        idle(100);
        assertEquals(activity.getString(R.string.red_pkg_rain_time_down, "0"),
                ((TextView) activity.findViewById(R.id.tv_red_pkg_rain_time_down)).getText().toString());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof CommonRedPacketLoadingDialog);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(target);
    }
}
