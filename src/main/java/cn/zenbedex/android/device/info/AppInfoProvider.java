/*
 * Exposes DeviceInfoCollector2.getAppInfo as an InfoSource, reusing the Context given to create on
 * each fetch.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class AppInfoProvider implements InfoSource {

    private Context context;

    /**
     * Private, so every instance comes from create.
     */
    private AppInfoProvider(Context context){
        this.context = context;
    }

    public static AppInfoProvider create(Context context) {
        return new AppInfoProvider(context);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getAppInfo(context);
    }
}
