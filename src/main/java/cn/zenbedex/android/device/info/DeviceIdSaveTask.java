/*
 * A Runnable that writes three pieces of one device id, each taken with DeviceIdResolver.part, to
 * three destinations in turn. All state is fixed at construction, and run takes no arguments.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;

/**
 * Stores the device id through DeviceIdResolver.
 */
public class DeviceIdSaveTask implements Runnable {

    private Context context;

    private String deviceId;

    public DeviceIdSaveTask(Context context, final String deviceId) {
        this.deviceId = deviceId;
        this.context = context;
    }

    @Override
    public void run() {
        // The three writes share one try, so an exception in an earlier write skips the later ones
        // and is dropped without any report.
        try {
            DeviceIdResolver.store(context, DeviceIdResolver.part(1, deviceId));
            DeviceIdResolver.saveFile(context, DeviceIdResolver.part(2, deviceId));
            DeviceIdResolver.persist(context, DeviceIdResolver.part(3, deviceId));
        } catch (final Exception e) {
        }
    }
}
