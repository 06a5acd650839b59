package app.ads;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * A banner slot that asks its listener for an ad: once when bound ({@code manual} = true), then,
 * when the config switches refreshing on, every {@code refreshCycle} seconds ({@code manual} =
 * false) up to {@code refreshMaxTimes} times while it is attached.
 */
public class RefreshableBanner extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh(boolean manual);
    }

    private OnRefreshListener refreshListener;
    private int refreshCycle;
    private int remainingRefreshTimes;
    private final Runnable autoRefresh = () -> {
        remainingRefreshTimes--;
        refresh(false);
        scheduleRefresh();
    };

    public RefreshableBanner(Activity activity) {
        super(activity);
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void bind(Activity activity, AdConfigParser.AdConfig config) {
        removeCallbacks(autoRefresh);
        refreshCycle = config.refreshSwitch ? config.refreshCycle : 0;
        remainingRefreshTimes = config.refreshMaxTimes;
        refresh(true);
        scheduleRefresh();
    }

    private void refresh(boolean manual) {
        if (refreshListener != null) {
            refreshListener.onRefresh(manual);
        }
    }

    private void scheduleRefresh() {
        if (refreshCycle > 0 && remainingRefreshTimes > 0) {
            postDelayed(autoRefresh, refreshCycle * 1000L);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(autoRefresh);
    }
}
