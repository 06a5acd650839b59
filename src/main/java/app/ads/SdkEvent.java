package app.ads;

import android.content.Context;

/**
 * Posted when the ad SDK has started.
 */
public class SdkEvent {
    public final Context context;

    public SdkEvent(Context context) {
        this.context = context;
    }
}
