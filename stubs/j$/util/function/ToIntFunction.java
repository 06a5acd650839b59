// Stand-in for the core-library desugaring runtime's `j$.util.function.ToIntFunction` (that runtime is
// not on Maven Central).
package j$.util.function;

public interface ToIntFunction<T> {
    int applyAsInt(T t);
}
