package app.ads;

import android.os.Build;

/** The device's model when Build.MODEL is empty: its product name. */
public final class DeviceModels {
    private DeviceModels() {
    }

    public static String getModel() {
        return Build.PRODUCT == null ? "" : Build.PRODUCT;
    }
}
