package app.ads;

import android.content.Context;

/** A source of a device id that may be read ahead (prefetch) and then handed out (getResult). */
public interface IdProvider {
    void prefetch(Context context);

    IdResult getResult(Context context);
}
