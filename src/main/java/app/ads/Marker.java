package app.ads;

/**
 * A marker interface.
 */
public interface Marker {
}
