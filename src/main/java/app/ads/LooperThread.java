package app.ads;

import android.os.HandlerThread;

/**
 * Background thread with its own looper; getLooper() waits until the looper is ready.
 */
public class LooperThread extends HandlerThread {
    public LooperThread() {
        super(LooperThread.class.getSimpleName());
    }
}
