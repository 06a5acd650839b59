package com.pelvivel.step.ui;

import android.app.Activity;

import org.robolectric.Robolectric;

/**
 * Opens a screen for a test, up to onStart. Every AppPrefs key is a hidden string (""), so all of
 * them share one stored value; each Logger report writes its flush time (a long) there, and
 * BaseActivity.onResume reads that value back as the user id (a string) and stops. The screens
 * are therefore driven without onResume, so that their own jobs run until their own stops.
 */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).create().start().postCreate(null).visible().get();
    }
}
