package app.ads;

/**
 * A Pangle (CSJ) ad as a BaseAdLoader holds it.
 */
public class TTAdWrapper {
}
