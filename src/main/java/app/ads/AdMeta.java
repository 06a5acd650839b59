package app.ads;

/**
 * What the SDK knows of one Pangle (CSJ) native ad, handed along with its click and show reports.
 */
public class AdMeta {
}
