package cn.zenbedex.android.device.info;

import cn.zenbedex.android.device.info.InfoSource;

/**
 * 共享信息提供者
 */
public final class SharedInfoProvider implements InfoSource {

    /**
     * Created eagerly when the class loads. getInstance and obtain both return this same object.
     */
    private static SharedInfoProvider instance = new SharedInfoProvider();

    public static SharedInfoProvider getInstance() {
        return instance;
    }

    public static SharedInfoProvider obtain() {
        return getInstance();
    }


    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectShared();
    }
}
