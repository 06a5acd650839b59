package app.ads;

/**
 * The ad SDK's device information service, registered in the ServiceLocator.
 */
public interface DeviceInfoService {
    /** The device's OAID, or null. */
    String d();
}
