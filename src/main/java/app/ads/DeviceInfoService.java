package app.ads;

/**
 * The ad SDK's device information service, registered in the ServiceLocator.
 */
public interface DeviceInfoService {
}
