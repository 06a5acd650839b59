package com.pelvivel.step.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.pelvivel.step.R;
import com.pelvivel.step.data.DB;
import com.pelvivel.step.ui.activity.ZYRedPkgRainActivity;
import com.pelvivel.step.ui.activity.ZYSharkActivity;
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
import app.ads.NoChanceDialog;
import app.ads.RedPkgLimitDialog;
import app.ads.TaskEntity;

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

    @Test
    public void shakeOverTheDayLimitShowsNoChanceAndClosesThePage() {
        limits("{\"shakeLimit\":0}");
        ZYSharkActivity activity = Robolectric.buildActivity(ZYSharkActivity.class).setup().get();

        activity.findViewById(R.id.iv_shark_get_red_pkg).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NoChanceDialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Under the limit the shake reads the sound switch from AppPrefs. Its key is a hidden string
     * (""), the same key the page has just written the "more prize" progress (an int) under, so
     * the job stops there.
     */
    @Test
    public void shakeUnderTheLimitStopsAtTheHiddenSoundKey() {
        limits("{\"shakeLimit\":5}");
        ZYSharkActivity activity = Robolectric.buildActivity(ZYSharkActivity.class).setup().get();
        View button = activity.findViewById(R.id.iv_shark_get_red_pkg);

        assertThrows(ClassCastException.class, button::performClick);
    }

    @Test
    public void rainOverTheDayLimitShowsTheLimitDialogAndClosesThePage() {
        limits("{\"maxPlayCount\":0}");
        ZYRedPkgRainActivity activity = Robolectric.buildActivity(ZYRedPkgRainActivity.class).setup().get();

        activity.findViewById(R.id.cl_start_rain_bg).performClick();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RedPkgLimitDialog);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * A round: 100 packets fall, a tap on one counts, the countdown runs out and the end red
     * packet counts the play and the rain task. The task's code is a hidden string (""), so the
     * task looked up is the one stored under "".
     */
    @Test
    public void rainRoundCountsTapsThenThePlayAndTheTask() throws Exception {
        limits("{\"maxPlayCount\":3}");
        DB.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                "INSERT INTO TimeTask (id, type, title, subtitleFormat, progress, target, status, active) VALUES (?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{1, "", "", "", 0, 1, 0, 1});
        ZYRedPkgRainActivity activity = Robolectric.buildActivity(ZYRedPkgRainActivity.class).setup().get();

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

        DropItem first = items.get(0);
        long now = SystemClock.uptimeMillis();
        rain.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, first.x + 1, first.y + 1, 0));
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.tv_red_pkg_record)).getText().toString());

        // Let the countdown run out (it ticks on a timer thread), then open the end packet.
        Thread.sleep(1_500);
        idle(100);
        idle(2_000);

        assertEquals(1, AppPrefs.getInstance().getMonthlyGoal());
        TaskEntity task = DB.getInstance().getTaskDao().getByCode("");
        assertEquals(1, task.getProgress());
        assertEquals(1, task.getStatus());
        assertEquals("0", ((android.widget.TextView) activity.findViewById(R.id.tv_red_pkg_record)).getText().toString());
        assertFalse(activity.isFinishing());
        assertNotNull(task);
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object target, String name) throws Exception {
        Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T) f.get(target);
    }
}
