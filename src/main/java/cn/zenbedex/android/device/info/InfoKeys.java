package cn.zenbedex.android.device.info;

/**
 * Interface names and map keys of DeviceInfo.getNetworkInfo. Their values are hidden, so none is
 * given.
 */
public class InfoKeys {

    public static final String WLAN_IFACE = null;

    public static final String WLAN_MASK_KEY = null;

    public static final String ETH_IFACE = null;

    public static final String ETH_MASK_KEY = null;

    public static final String IP_LIST_KEY = null;

    public static final String IFACE_LIST_KEY = null;
}
