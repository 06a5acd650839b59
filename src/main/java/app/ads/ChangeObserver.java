package app.ads;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/** Hands each change notified on ConfigStore's Uri back to the store. */
public final class ChangeObserver extends ContentObserver {
    private final ConfigStore store;

    public ChangeObserver(ConfigStore store, Handler handler) {
        super(handler);
        this.store = store;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (uri != null) {
            ConfigStore.dispatchUri(store, uri);
        }
    }
}
