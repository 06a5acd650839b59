package app.download;

/** Whether connections go through the system HTTP proxy. */
public final class DeviceType {
    private DeviceType() {
    }

    public static boolean isProxyEnabled() {
        String host = System.getProperty("http.proxyHost");
        return host != null && host.length() > 0;
    }
}
