package app.download;

import android.net.TrafficStats;

public final class TrafficTags {
    private TrafficTags() {
    }

    public static void setTag(int tag) {
        TrafficStats.setThreadStatsTag(tag);
    }

    public static void clearTag() {
        TrafficStats.clearThreadStatsTag();
    }
}
