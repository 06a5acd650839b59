/*
 * Non-instantiable holder class that has no members except its private constructor.
 */
package app.ads;

public final class StaticUtils {
    private StaticUtils() {}
}
