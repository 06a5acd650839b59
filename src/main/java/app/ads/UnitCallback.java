package app.ads;

/**
 * Supplies a value when called, e.g. a fresh NativeAdView for each ad shown.
 */
public interface UnitCallback<T> {
    T invoke();
}
