package cn.zenbedex.android.device.info;

import android.content.Context;

import cn.zenbedex.android.device.info.InfoSource;

/**
 * 上下文信息提供者
 */
public final class ContextInfoProvider2 implements InfoSource {

    private final Context context;

    private ContextInfoProvider2(Context context) {
        this.context = context;
    }

    public static ContextInfoProvider2 create(Context context) {
        return new ContextInfoProvider2(context);
    }

    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectContext(context);
    }
}
