/*
 * Worker thread that fills a shared map with device identifiers and the model under numeric string
 * keys, then notifies on lock. A cancelled flag already set makes it return at once without
 * notifying. Any failure while collecting is swallowed, and the notify still happens, so a waiter
 * wakes even with a partial map.
 */
package app.ads;

import android.os.Build;
import android.text.TextUtils;

import com.fun.openid.sdk.FunOpenIDSdk;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 设备信息采集线程。
 *
 * <p>异步采集 IMEI、AndroidId、MODEL 等设备信息并写入 infoMap，
 * 完成后通过 lock 通知等待方。
 */
public class DeviceInfoThread extends Thread {
    public final AtomicBoolean cancelled;
    public final HashMap infoMap;
    public final InfoSource context;
    public final Object lock;

    @Override
    public void run() {
        super.run();
        if (cancelled.get()) {
            return;
        }
        try {
            // The source must be an AndroidInfoSource; any other type throws, which the catch
            // below absorbs.
            String imei = FunOpenIDSdk.getImeiNew(((AndroidInfoSource) context).context);
            infoMap.put("274", imei == null ? "" : imei);
            // Key "276" is always written as an empty string.
            infoMap.put("276", "");
            String androidId = FunOpenIDSdk.getAndroidId(((AndroidInfoSource) context).context);
            infoMap.put("275", androidId == null ? "" : androidId);
            String model = Build.MODEL;
            if (model == null) {
                model = "";
            }
            if (!TextUtils.isEmpty(model)) {
                infoMap.put("264", model);
            } else {
                // Build.MODEL 为空时使用备用型号
                infoMap.put("264", DeviceModels.getModel());
            }
        } catch (Throwable e) {
            // 采集失败不影响主流程
        }
        synchronized (lock) {
            lock.notify();
        }
    }

    public DeviceInfoThread(AtomicBoolean cancelled, HashMap infoMap, InfoSource source, Object lock) {
        this.cancelled = cancelled;
        this.infoMap = infoMap;
        this.context = source;
        this.lock = lock;
    }
}
