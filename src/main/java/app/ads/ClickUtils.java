package app.ads;

import android.os.SystemClock;
import android.view.View;

/**
 * 防止快速重复点击
 */
public final class ClickUtils {
    private static final long MIN_CLICK_INTERVAL_MS = 500;
    private static long lastClickTime;

    private ClickUtils() {
    }

    /** True when this click comes less than MIN_CLICK_INTERVAL_MS after the last one. */
    public static boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < MIN_CLICK_INTERVAL_MS;
        lastClickTime = now;
        return fast;
    }

    public static void reset() {
        lastClickTime = 0;
    }
}
