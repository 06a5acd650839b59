package app.ads;

/** Device config with no overrides of its own; DefaultDeviceConfig is its default. */
public class BaseConfig {
}
