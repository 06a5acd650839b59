// Stand-in for the core-library desugaring runtime's ConcurrentHashMap (j$.util.concurrent), the
// name D8 gives java.util.concurrent.ConcurrentHashMap; it is that class.
package j$.util.concurrent;

public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
