// Stand-in for the core-library desugaring runtime's `j$.util.function.Function` (that runtime is
// not on Maven Central).
package j$.util.function;

public interface Function<T, R> {
    R apply(T t);
}
