package app.ads;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelvivel.step.app.StepApplication;

/**
 * The app's resources, read through the application context.
 */
public class ResUtils {
    private ResUtils() {
    }

    public static String getString(int id) {
        return StepApplication.getInstance().getString(id);
    }

    public static Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(StepApplication.getInstance(), id);
    }

    public static int getColor(int id) {
        return ContextCompat.getColor(StepApplication.getInstance(), id);
    }
}
