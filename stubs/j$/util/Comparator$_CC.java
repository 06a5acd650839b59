// Stand-in for the core-library desugaring runtime's `j$.util.Comparator$_CC` (that runtime is
// not on Maven Central): the bodies of Comparator's default methods, built on java.util.Comparator.
package j$.util;

import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class Comparator$_CC {
    private Comparator$_CC() {
    }

    private static java.util.Comparator of(Comparator c) {
        return c::compare;
    }

    public static java.util.Comparator $default$reversed(Comparator c) {
        return of(c).reversed();
    }

    public static java.util.Comparator $default$thenComparing(Comparator c, java.util.Comparator other) {
        return of(c).thenComparing(other);
    }

    public static java.util.Comparator $default$thenComparing(Comparator c, Function key, java.util.Comparator keyOrder) {
        return of(c).thenComparing(key::apply, keyOrder);
    }

    public static java.util.Comparator $default$thenComparing(Comparator c, Function key) {
        return of(c).thenComparing(o -> (Comparable) key.apply(o));
    }

    public static java.util.Comparator $default$thenComparingDouble(Comparator c, ToDoubleFunction key) {
        return of(c).thenComparingDouble(key::applyAsDouble);
    }

    public static java.util.Comparator $default$thenComparingInt(Comparator c, ToIntFunction key) {
        return of(c).thenComparingInt(key::applyAsInt);
    }

    public static java.util.Comparator $default$thenComparingLong(Comparator c, ToLongFunction key) {
        return of(c).thenComparingLong(key::applyAsLong);
    }
}
