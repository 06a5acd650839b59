/*
 * Static lookups of strings, drawables and colours for code that has no Context of its own. Each
 * call goes through StepApplication.getInstance(), so that must already return the running
 * application.
 */
package app.ads;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelvivel.step.app.StepApplication;

/**
 * The app's resources, read through the application context.
 */
public final class ResUtils {
    private ResUtils() {
    }

    public static String getString(int resId) {
        return StepApplication.getInstance().getString(resId);
    }

    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(StepApplication.getInstance(), resId);
    }

    /**
     * The colour is resolved with the application context and its theme, not with any activity's.
     */
    public static int getColor(int resId) {
        return ContextCompat.getColor(StepApplication.getInstance(), resId);
    }
}
