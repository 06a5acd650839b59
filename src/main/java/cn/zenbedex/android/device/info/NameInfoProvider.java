/*
 * Exposes DeviceInfoCollector2.getNameInfo as an InfoSource, passing the Context captured by
 * create on every fetch.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class NameInfoProvider implements InfoSource {

    private Context context;

    /**
     * Private, so each instance comes from create, which builds a new one per call.
     */
    private NameInfoProvider(Context context){
        this.context = context;
    }

    public static NameInfoProvider create(Context context) {
        return new NameInfoProvider(context);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getNameInfo(context);
    }
}
