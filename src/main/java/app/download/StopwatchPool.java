package app.download;

import android.os.SystemClock;

/** A few numbered stopwatches that also add up their times. */
public class StopwatchPool {
    private final long[] started;
    private final long[] totals;

    public StopwatchPool(int slots) {
        started = new long[slots];
        totals = new long[slots];
    }

    public synchronized void start(int slot) {
        started[slot] = SystemClock.elapsedRealtime();
    }

    public synchronized long stop(int slot) {
        long elapsed = SystemClock.elapsedRealtime() - started[slot];
        totals[slot] += elapsed;
        return elapsed;
    }

    public synchronized long getTotal(int slot) {
        return totals[slot];
    }
}
