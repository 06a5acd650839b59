package text;

/**
 * Joins text pieces in order: {@code PathBuilder.of(a).append(b).toString()} gives a + b. A null
 * piece is added as "null", as string concatenation does.
 */
public final class PathBuilder {

    private final StringBuilder sb;

    private PathBuilder(String first) {
        sb = new StringBuilder(String.valueOf(first));
    }

    public static PathBuilder of(String first) {
        return new PathBuilder(first);
    }

    public PathBuilder append(String piece) {
        sb.append(piece);
        return this;
    }

    @Override
    public String toString() {
        return sb.toString();
    }
}
