package app.ads;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Screen sizes and dp to px conversion.
 */
public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int dpToPx(int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    public static int dp2px(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int toPx(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /**
     * A size given for a 360 dp wide design, scaled to this screen's width in px.
     */
    public static int scaleSize(Context context, int designDp) {
        int widthPx = context.getResources().getDisplayMetrics().widthPixels;
        return Math.round(designDp * widthPx / 360f);
    }

    /** Runs the action once the view has a size (at once when it already has one). */
    public static void runWhenLaidOut(final View view, final Runnable action) {
        if (view.getWidth() > 0 && view.getHeight() > 0) {
            action.run();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                action.run();
            }
        });
    }
}
