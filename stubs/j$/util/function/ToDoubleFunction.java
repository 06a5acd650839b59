// Stand-in for the core-library desugaring runtime's `j$.util.function.ToDoubleFunction` (that runtime is
// not on Maven Central).
package j$.util.function;

public interface ToDoubleFunction<T> {
    double applyAsDouble(T t);
}
