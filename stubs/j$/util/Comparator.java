// Stand-in for the core-library desugaring runtime's `j$.util.Comparator` (that runtime is not on
// Maven Central): the comparator interface with the default methods that desugared classes
// implement by forwarding to `Comparator$_CC`.
package j$.util;

import j$.util.function.Function;
import j$.util.function.ToDoubleFunction;
import j$.util.function.ToIntFunction;
import j$.util.function.ToLongFunction;

public interface Comparator<T> {
    int compare(T o1, T o2);

    java.util.Comparator<T> reversed();

    java.util.Comparator<T> thenComparing(Function function);

    java.util.Comparator<T> thenComparing(Function function, java.util.Comparator comparator);

    java.util.Comparator<T> thenComparing(java.util.Comparator<? super T> comparator);

    java.util.Comparator<T> thenComparingDouble(ToDoubleFunction function);

    java.util.Comparator<T> thenComparingInt(ToIntFunction function);

    java.util.Comparator<T> thenComparingLong(ToLongFunction function);
}
