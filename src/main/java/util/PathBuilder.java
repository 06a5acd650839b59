package util;

/**
 * Joins strings in order.
 */
public class PathBuilder {
    private final StringBuilder builder;

    private PathBuilder(String start) {
        builder = new StringBuilder(String.valueOf(start));
    }

    public static PathBuilder of(String start) {
        return new PathBuilder(start);
    }

    public PathBuilder append(String part) {
        builder.append(part);
        return this;
    }

    @Override
    public String toString() {
        return builder.toString();
    }
}
