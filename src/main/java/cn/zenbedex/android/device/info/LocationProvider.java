package cn.zenbedex.android.device.info;

import android.content.Context;
import android.location.LocationManager;

import cn.zenbedex.android.collect.info.api.ReflectionProbe;

/**
 * Probe pairing a Context with a LocationManager for later collection.
 */
public final class LocationProvider
        implements ReflectionProbe {
    private final Context context;
    private final LocationManager locationManager;

    private LocationProvider(Context context, LocationManager locationManager) {
        this.context = context;
        this.locationManager = locationManager;
    }

    /**
     * Both references are final and are passed unchanged to the collector on every collect() call.
     */
    public static LocationProvider create(Context context, LocationManager locationManager) {
        return new LocationProvider(context, locationManager);
    }

    /**
     * No result is cached, so each call queries again.
     */
    @Override
    public Object fetch() {
        return DeviceInfoCollector2.collectLocation(this.context, this.locationManager);
    }
}
