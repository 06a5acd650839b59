package app.ads;

/**
 * BaseConfig 的默认实现（无覆盖）。
 */
public final class DefaultDeviceConfig extends BaseConfig { }
