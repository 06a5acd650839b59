package app.ads;

/** Where a device-info collector (DeviceInfoThread) reads from. */
public interface InfoSource {
}
