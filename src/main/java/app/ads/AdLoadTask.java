/*
 * Runs one load cycle for a LoadManager on whatever thread executes it. It reads a stored boolean
 * setting and calls the manager's load up to config.maxAttempts times with that flag, passing
 * every result to handleResult before deciding whether to stop. If the flag was true, it is then
 * stored as false. The manager's loadingFlag is cleared and signalled at the end so threads
 * waiting on it can continue.
 */
package app.ads;

import android.content.Context;
import android.text.TextUtils;

public class AdLoadTask implements Runnable {
    public final Context context;
    public final LoadManager owner;
    public final boolean isPreLoad;
    public final int requestType;

    public AdLoadTask(LoadManager manager, Context context, boolean isPreLoad, int requestType) {
        this.owner = manager;
        this.context = context;
        this.isPreLoad = isPreLoad;
        this.requestType = requestType;
    }

    @Override // java.lang.Runnable
    public void run() {
        LoadManager manager = this.owner;
        Context context = this.context;
        boolean isPreLoad = this.isPreLoad;
        int requestType = this.requestType;
        String value = SettingsStore.getString(context, "403");
        boolean enabled;
        try {
            // A missing or empty setting counts as true. Boolean.valueOf yields true only for
            // "true" in any letter case, so any other text gives false.
            if (!TextUtils.isEmpty(value)) {
                enabled = Boolean.valueOf(value);
            } else {
                enabled = true;
            }
        } catch (Throwable th) {
            enabled = true;
        }
        for (int i = 0; i < manager.config.maxAttempts; i++) {
            LoadResult result = manager.load(context, isPreLoad, enabled, requestType);
            manager.handleResult(result, isPreLoad);
            int code = result.code;
            // The loop stops early on code 0 or -30014, and any other code retries until
            // maxAttempts. A maxAttempts of 0 skips loading but still runs the steps below.
            if (code == 0 || code == -30014) {
                break;
            }
        }
        if (enabled) {
            SettingsStore settings = manager.settings;
            settings.putString(context, "403", new StringBuilder().append("").append(false).toString(), true);
        }
        synchronized (manager.loadingFlag) {
            manager.loadingFlag.set(Boolean.FALSE);
            manager.loadingFlag.notifyAll();
        }
    }
}
