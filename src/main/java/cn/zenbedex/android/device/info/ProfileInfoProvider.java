/*
 * Exposes DeviceInfoCollector2.getProfileInfo as an InfoSource, reusing the Context passed to
 * create on every fetch.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

public final class ProfileInfoProvider implements InfoSource {

    private Context context;

    private ProfileInfoProvider(Context context){
        this.context = context;
    }

    /**
     * Returns a new instance per call, so providers for the same Context are not shared.
     */
    public static ProfileInfoProvider create(Context context) {
        return new ProfileInfoProvider(context);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.getProfileInfo(context);
    }
}
