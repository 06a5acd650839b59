package app.ads;

/**
 * The ad SDK's data (its loaded configuration), handed out by AdSdkInitializer.getDataProvider().
 */
public class AdDataProvider {
}
