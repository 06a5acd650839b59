package app.ads;

/**
 * A Pangle (CSJ) express ad held by a CsjExpressAdLoader.
 */
public class CsjExpressAd extends TTAdWrapper {
}
