// Stand-in for the core-library desugaring runtime's `j$.util.function.ToLongFunction` (that runtime is
// not on Maven Central).
package j$.util.function;

public interface ToLongFunction<T> {
    long applyAsLong(T t);
}
