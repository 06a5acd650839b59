package app.ads;

/** Defines the SDK version. */
public final class SdkVersion {
    private SdkVersion() {}

    /** The SDK version. */
    public static final String VERSION_NAME = "2.8.9";
}
