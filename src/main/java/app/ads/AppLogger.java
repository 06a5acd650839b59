package app.ads;

import android.util.Log;

/** Debug log of the app's own events (process lifecycle and the like). */
public final class AppLogger {
    private static final AppLogger instance = new AppLogger();

    private AppLogger() {
    }

    public static AppLogger getInstance() {
        return instance;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
