package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.pelvivel.step.app.StepApplication;

/**
 * Keeps the screens in step with the calendar: once started, a change of date (at midnight, or
 * when the clock or time zone is changed) is posted as a {@link DateChangeEvent}.
 */
public final class SyncManager {

    private static final SyncManager instance = new SyncManager();

    private BroadcastReceiver receiver;

    private SyncManager() {
    }

    public static SyncManager getInstance() {
        return instance;
    }

    /** Starts listening; a second call does nothing. */
    public synchronized void start() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                EventBusWrapper.getDefault().post(new DateChangeEvent());
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_DATE_CHANGED);
        filter.addAction(Intent.ACTION_TIME_CHANGED);
        filter.addAction(Intent.ACTION_TIMEZONE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            StepApplication.getInstance().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            StepApplication.getInstance().registerReceiver(receiver, filter);
        }
    }
}
