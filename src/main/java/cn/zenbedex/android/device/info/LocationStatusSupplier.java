/*
 * Pairs a context with a LocationManager and exposes DeviceInfoCollector2.getLocationStatus
 * through InfoSource. fetch and getValue return the same Integer, and getValue keeps its type. The
 * status is queried again on every call and is not stored, and both arguments are passed on as
 * given.
 */
package cn.zenbedex.android.device.info;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.device.info.InfoSource;

public final class LocationStatusSupplier implements InfoSource {

    private final LocationManager manager;
    private Context context;

    private LocationStatusSupplier(Context context, LocationManager manager) {
        this.context = context;
        this.manager = manager;
    }

    public static LocationStatusSupplier of(Context context, LocationManager manager) {
        return new LocationStatusSupplier(context, manager);
    }

    @Override
    public Object fetch() {
        return getValue();
    }

    public Integer getValue() {
        return DeviceInfoCollector2.getLocationStatus(context, manager);
    }
}
