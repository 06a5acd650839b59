package app.ads;

/** The config used when the host has set none: it has no context, so it is not valid. */
public final class SdkDefaults {
    public static final SdkConfig defaultConfig = new SdkConfig(null, false, null, null);

    private SdkDefaults() {
    }
}
