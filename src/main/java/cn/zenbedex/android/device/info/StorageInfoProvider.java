/*
 * Exposes DeviceInfoCollector2.getStorageInfo as an InfoSource, passing the Context captured by
 * create on every fetch.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class StorageInfoProvider implements InfoSource {

    private Context context;

    /**
     * Private, so create is the only way to build one.
     */
    private StorageInfoProvider(Context context){
        this.context = context;
    }

    public static StorageInfoProvider create(Context context) {
        return new StorageInfoProvider(context);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getStorageInfo(context);
    }
}
