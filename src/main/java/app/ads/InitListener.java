package app.ads;

/**
 * Told of the ad SDK's start-up by the parts AdSdkInitializer builds.
 */
public interface InitListener {
}
