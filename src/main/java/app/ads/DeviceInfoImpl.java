package app.ads;

import android.content.Context;

/**
 * The device information service AdSdkInitializer registers.
 */
public class DeviceInfoImpl implements DeviceInfoService {
    public final Context context;
    public final InitListener listener;

    public DeviceInfoImpl(Context context, InitListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** The OAID that the vendor's id service (AdServiceConnector) gives, or null. */
    @Override
    public String d() {
        IdResult result = new AdServiceConnector().startAndConnect(context);
        return result.code == 0 ? result.id : null;
    }
}
