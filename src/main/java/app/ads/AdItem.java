package app.ads;

/**
 * An ad shown or hidden on screen, as handed to an AdVisibilityListener.
 */
public class AdItem {
}
