/*
 * Robolectric tests that attach fragments and dialogs to a bare FragmentActivity and drive them by
 * running the main looper. The red-packet test goes from the loading dialog to the result dialog:
 * it closes the ad view laid over the content on the way, and a Recorder catches the listener's
 * callbacks. The two tab tests expect an exception during drawing, then check what had already
 * been shown or added when it was thrown.
 */
package com.pelvivel.step.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.sqlite.SQLiteException;
import android.os.Looper;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvivel.step.R;
import com.pelvivel.step.ui.dialog.checkin.CheckInDialog;
import com.pelvivel.step.ui.dialog.common.CommonRedPacketLoadingDialog;
import com.pelvivel.step.ui.dialog.common.CommonRedPacketResultDialog;
import com.fun.ad.sdk.StandInAdView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads.AppPrefs;
import app.ads.RedPkgListener;

/**
 * The Tasks tab and the red-packet dialogs it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class TasksTabTest {
    /**
     * Rebuilt in setUp for each test, so no fragment from one test is left in the manager of the
     * next.
     */
    private FragmentActivity host;

    /** Records what the red-packet dialogs report. */
    static class Recorder extends RedPkgListener {
        /**
         * Both flags stay false unless the callback fires; tests read them only after idle() has
         * run the posted work.
         */
        boolean completed;
        boolean dismissed;

        @Override
        public void onComplete() {
            completed = true;
        }

        @Override
        public void onDismiss() {
            dismissed = true;
        }
    }

    /**
     * setup() takes the activity through create, start and resume, so later commitNow and show
     * calls can attach fragments at once.
     */
    @Before
    public void setUp() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void idle() {
        // Runs the main-looper tasks that fall due within five seconds of Robolectric's clock, so
        // delayed steps run too; an exception thrown by such a task comes out of idle(), which the
        // home test relies on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /** The user closes the full-screen ad the packet opens behind (the ad stand-in's view). */
    private void closeAd() {
        ViewGroup content = host.findViewById(android.R.id.content);
        // Walks from the last child, so the topmost ad view is the one closed; only one is closed,
        // and if none is found nothing happens and the looper is not idled.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof StandInAdView) {
                ((StandInAdView) content.getChildAt(i)).getCloseView().performClick();
                idle();
                return;
            }
        }
    }

    /**
     * Returns the first result dialog found among the added fragments, or null when the loading
     * step never showed one.
     */
    private CommonRedPacketResultDialog open(int type, Recorder recorder) {
        CommonRedPacketLoadingDialog loading = CommonRedPacketLoadingDialog.newInstance(type, false, "");
        loading.setCommonRedPkgListener(recorder);
        loading.show(host.getSupportFragmentManager(), "loading");
        // Lets show() commit and the dialog's posted work run, so the ad view exists before
        // closeAd looks for it.
        idle();
        closeAd();
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof CommonRedPacketResultDialog) return (CommonRedPacketResultDialog) f;
        }
        return null;
    }

    @Test
    public void redPacketOpensTheResultAndClosesAfterTheFlight() {
        Recorder recorder = new Recorder();
        CommonRedPacketResultDialog result = open(0, recorder);

        assertNotNull(result);
        assertTrue(recorder.completed);
        // The loading dialog must be gone by its tag once the result dialog is up.
        assertEquals(null, host.getSupportFragmentManager().findFragmentByTag("loading"));

        result.binding.getRedPacket.performClick();
        // The click alone does not close the dialog; idling lets the timed close run before the
        // dismissal is checked.
        idle();
        assertTrue(recorder.dismissed);
        assertFalse(result.isAdded());
    }

    /**
     * The tab draws today's check-in state, then its task list stops at the database's hidden
     * schema (DB_Impl.createAllTables runs an empty statement).
     */
    @Test
    public void tasksTabDrawsTheCheckInThenStopsAtTheHiddenSchema() {
        TaskFragment tab = TaskFragment.Companion.newInstance();
        // commitNow runs the fragment's lifecycle synchronously, so the exception raised while the
        // tab loads comes out here.
        assertThrows(SQLiteException.class, () -> host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, tab).commitNow());

        // requireView would throw if no view existed, so this line also proves the view was built
        // before the exception.
        TextView sign = tab.requireView().findViewById(R.id.tv_to_sign);
        assertEquals(host.getString(R.string.to_sign), sign.getText().toString());
    }

    /**
     * The home tab offers the 7-day check-in on its first resume of an unsigned day; the dialog
     * stops while drawing today's cell, whose colour is a hidden (empty) string.
     */
    @Test
    public void homeOffersTheCheckInWhichStopsAtItsHiddenCellColour() {
        HomeFragment home = HomeFragment.Companion.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();

        // Adding the home tab succeeds; the check-in offer runs as posted work, so its failure
        // only surfaces here.
        assertThrows(StringIndexOutOfBoundsException.class, TasksTabTest::idle);
        boolean offered = false;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // The dialog stays added even though its drawing failed, so finding it proves the
            // offer was made.
            offered |= f instanceof CheckInDialog;
        }
        assertTrue(offered);
    }
}
