/*
 * Walks the app under Robolectric the way a user would and prints a trace. Each step runs an
 * action and idles the main looper, then brings up any activities the app started, then prints the
 * top activity and the visible texts and saves a screenshot. Activities are kept in start order,
 * and the top is the newest one that is neither finishing nor destroyed. A failure at any stage is
 * printed by stopped and does not end the run, so later steps still run and report. The tab steps
 * expect the main screen to be on top by then.
 */
package com.pelvivel.step;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.pelvivel.step.ui.activity.ZYSplashActivity;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a user does: the launcher activity, whatever it starts, the consent dialog's
 * "agree", then each tab of the main screen. After each step it prints the activity on top, the
 * texts on screen and where the app's own code stopped, and writes target/run-N-name.png.
 * Run: mvn -B -q -o verify -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    /**
     * Controllers are kept in start order; top() walks the list backwards.
     */
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    /**
     * Numbers the screenshot files across all steps.
     */
    private int shot;
    /**
     * Main-looper time per idle, spent as two 500 ms slices for each second.
     */
    private int idleSeconds = 5;

    @Test
    public void run() {
        step("launch", () -> launch(new Intent(app(), ZYSplashActivity.class)));
        // The consent click gets one second of idling, and the splash ad step after it gets five
        // again.
        idleSeconds = 1;
        step("consent-agree", () -> click("welcome_btn_approve"));
        idleSeconds = 5;
        // The empty action means the step only idles, picks up started activities and reports.
        step("splash-ad", () -> { });
        for (int tab = 0; tab < 3; tab++) {
            final int t = tab;
            step("tab-" + t, () -> {
                RadioGroup group = top().findViewById(R.id.radio_group);
                if (group == null) throw new IllegalStateException("no main screen on top");
                ViewPager2 pager = top().findViewById(R.id.main_viewPager);
                // A null adapter separates a main screen whose onCreate stopped from one that can
                // switch tabs.
                if (pager.getAdapter() == null) throw new IllegalStateException("the main screen's tabs were never set up (its onCreate stopped)");
                ((RadioButton) group.getChildAt(t)).performClick();
            });
        }
        // Back goes to whatever is on top at that moment.
        step("back", () -> back());
        step("back-again", () -> back());
    }

    private void back() {
        Activity a = top();
        // The same onCreate check as the tab steps, so back is not pressed on a half-built main
        // screen.
        if (a.findViewById(R.id.main_viewPager) != null && ((ViewPager2) a.findViewById(R.id.main_viewPager)).getAdapter() == null) {
            throw new IllegalStateException("the main screen never finished its onCreate");
        }
        a.onBackPressed();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private void launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The activity is built with the intent, so getIntent inside it sees the extras the app
        // passed.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
        started.add(c);
        // setup drives the activity through create, start and resume until it is visible.
        c.setup();
    }

    private Activity top() {
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity a = started.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) return a;
        }
        // Reached when every started activity is finishing or destroyed; report catches this case.
        throw new IllegalStateException("no activity left");
    }

    /** Clicks the view with this id in the topmost dialog, else in the top activity. */
    private void click(String idName) {
        // The id is looked up by name at run time. An unknown name gives 0, no view matches, and
        // the exception below is thrown.
        int id = app().getResources().getIdentifier(idName, "id", app().getPackageName());
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null) {
                v.performClick();
                return;
            }
        }
        throw new IllegalStateException("no view " + idName + " on screen");
    }

    /** The top activity's window, then its showing dialogs, topmost last. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Activity a = top();
        if (a instanceof FragmentActivity) {
            // Dialogs are appended in fragment traversal order, each parent before its children.
            collectDialogs(((FragmentActivity) a).getSupportFragmentManager().getFragments(), roots);
        }
        List<View> ordered = new ArrayList<>();
        // The dialogs come out reversed, so index 0 is the last one found and the activity's
        // window is always the last entry.
        for (int i = roots.size() - 1; i >= 0; i--) ordered.add(roots.get(i));
        ordered.add(a.getWindow().getDecorView());
        return ordered;
    }

    private void collectDialogs(List<Fragment> fragments, List<View> out) {
        for (Fragment f : fragments) {
            if (f instanceof DialogFragment) {
                Dialog d = ((DialogFragment) f).getDialog();
                // Only dialogs that are showing and have a window count.
                if (d != null && d.isShowing() && d.getWindow() != null) out.add(d.getWindow().getDecorView());
            }
            // Child fragments of added fragments are searched too, so nested dialog fragments are
            // found.
            if (f.isAdded()) collectDialogs(f.getChildFragmentManager().getFragments(), out);
        }
    }

    private interface Action {
        void run() throws Exception;
    }

    private void step(String name, Action action) {
        System.out.println("== " + name);
        try {
            // If the action throws, the idle is skipped, but the search for started activities
            // below still runs.
            action.run();
            idle();
        } catch (Throwable t) {
            stopped(t);
        }
        try {
            // activities started by the app's own code are brought up as the system would
            Intent next;
            // Each call removes one recorded start, so the loop also picks up activities started
            // while an earlier one was launching, and it ends when none are left.
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                System.out.println("   starts " + next.getComponent().getShortClassName());
                try {
                    launch(next);
                    idle();
                } catch (Throwable t) {
                    stopped(t);
                }
            }
            // The report runs after all starts, so the top is the newest screen.
            report(name);
        } catch (Throwable t) {
            stopped(t);
        }
    }

    private void idle() {
        // For example, idleSeconds 5 gives 10 slices of 500 ms.
        for (int i = 0; i < idleSeconds * 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    /** Prints the exception and the app's own frame where it stopped. */
    private static void stopped(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        System.out.println("   STOPPED: " + root);
        // The full trace is printed only when the runapp.trace property is set.
        if (System.getProperty("runapp.trace") != null) t.printStackTrace(System.out);
        int shown = 0;
        for (StackTraceElement e : root.getStackTrace()) {
            String c = e.getClassName();
            // Prints at most four frames from the app's own packages, skipping RunApp. shown only
            // counts frames that pass the package checks, because && evaluates it last.
            if ((c.startsWith("com.pelvivel") || c.startsWith("app.ads") || c.startsWith("com.ad.")) && !c.startsWith("com.pelvivel.step.RunApp") && shown++ < 4) {
                System.out.println("     at " + e);
            }
        }
    }

    private void report(String name) throws Exception {
        Activity a;
        try {
            a = top();
        } catch (IllegalStateException e) {
            // With no activity left, the step prints why and takes no screenshot.
            System.out.println("   top: none (" + e.getMessage() + ")");
            return;
        }
        System.out.println("   top: " + a.getClass().getName());
        List<View> roots = roots();
        List<String> texts = new ArrayList<>();
        // Texts are gathered from the activity's window first, then from the dialogs.
        for (int i = roots.size() - 1; i >= 0; i--) texts(roots.get(i), texts);
        System.out.println("   texts: " + texts);
        View decor = a.getWindow().getDecorView();
        // A width of 0 means the window was never laid out, so no bitmap is made.
        if (decor.getWidth() == 0) return;
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        decor.draw(canvas);
        // Starting at size minus two skips the activity's window, which is already drawn; index 0
        // is drawn last, so it ends up on top.
        for (int i = roots.size() - 2; i >= 0; i--) {
            View d = roots.get(i);
            if (d.getWidth() == 0) continue;
            canvas.save();
            // Each dialog is centred: a 600 px wide dialog on a 720 px bitmap is shifted (720 -
            // 600) / 2 = 60 px.
            canvas.translate((b.getWidth() - d.getWidth()) / 2f, (b.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        // The pre-increment makes the first file run-1-launch.png. The target directory has to
        // exist already.
        String file = "target/run-" + (++shot) + "-" + name + ".png";
        try (FileOutputStream o = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            b.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void texts(View v, List<String> out) {
        // A view that is not visible is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            // Only non-empty texts are kept.
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }
}
