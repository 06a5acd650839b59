package cn.zenbedex.android.device.info;

import android.content.Context;

/**
 * Persists the id held by the store to three places, in order: id, cache, then settings.
 */
public class CollectTask implements Runnable{

    public final DeviceIdStore store;

    public final Context context;

    public CollectTask(DeviceIdStore store, Context context) {
        this.store = store;
        this.context = context;
    }

    @Override
    public void run() {
        // getCachedId is called again for each save, so a value that changes between calls can differ
        // across the three writes.
        try {
            DeviceIdStore.saveToStorage(context, DeviceIdStore.getCachedId(store));
            DeviceIdStore.saveFilesDirFile(context, DeviceIdStore.getCachedId(store));
            // An exception in an earlier save skips the later ones, since all three share one try
            // block.
            DeviceIdStore.saveContextFile(context, DeviceIdStore.getCachedId(store));
        } catch (Exception e){
            // failures while persisting are ignored
        }
    }
}
