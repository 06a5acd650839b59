/*
 * Writes each step of an ad as one debug line under the tag AdTracker: the event name, then
 * key=value pairs. Nothing here stores or sends the values.
 */
package app.ads;

import android.util.Log;

/**
 * 广告统计: records each step of an ad (load start/success/fail, show start/shown/fail, click,
 * reward) with its slot id and tag in the log.
 */
public final class AdTracker {
    private static final String TAG = "AdTracker";

    private AdTracker() {
    }

    public static void trackLoadStart(String sid, String tag, String reason, boolean preload, int count) {
        // Values are concatenated as they are, so a null string prints as null.
        Log.d(TAG, "load_start sid=" + sid + " tag=" + tag + " reason=" + reason + " preload=" + preload + " count=" + count);
    }

    /**
     * costMs is printed under cost= with no unit attached.
     */
    public static void trackLoadSuccess(String sid, String tag, String reason, boolean preload, boolean cached, int count, long costMs) {
        Log.d(TAG, "load_success sid=" + sid + " tag=" + tag + " reason=" + reason + " preload=" + preload + " cached=" + cached + " count=" + count + " cost=" + costMs);
    }

    /**
     * The argument order here is sid, reason, tag, unlike the sid, tag, reason of the start,
     * success, shown and reward methods. Callers must pass them in this order.
     */
    public static void trackLoadFail(String sid, String reason, String tag, String detail, boolean preload, int count) {
        Log.d(TAG, "load_fail sid=" + sid + " reason=" + reason + " tag=" + tag + " detail=" + detail + " preload=" + preload + " count=" + count);
    }

    public static void trackShowStart(String sid, String tag, String reason, boolean preload) {
        Log.d(TAG, "show_start sid=" + sid + " tag=" + tag + " reason=" + reason + " preload=" + preload);
    }

    public static void trackShown(String sid, String tag, String reason, boolean preload, int count) {
        Log.d(TAG, "shown sid=" + sid + " tag=" + tag + " reason=" + reason + " preload=" + preload + " count=" + count);
    }

    /**
     * Same sid, reason, tag order as trackLoadFail.
     */
    public static void trackShowFail(String sid, String reason, String tag, String detail, boolean preload, int count) {
        Log.d(TAG, "show_fail sid=" + sid + " reason=" + reason + " tag=" + tag + " detail=" + detail + " preload=" + preload + " count=" + count);
    }

    public static void trackClick(String sid, String tag, String reason) {
        Log.d(TAG, "click sid=" + sid + " tag=" + tag + " reason=" + reason);
    }

    public static void trackReward(String sid, String tag, String reason, boolean preload, int count) {
        Log.d(TAG, "reward sid=" + sid + " tag=" + tag + " reason=" + reason + " preload=" + preload + " count=" + count);
    }
}
