package app.ads;

/**
 * A column vector of three doubles, as Matrix3 reads and writes it.
 */
public final class Vector3 {
    public double x;
    public double y;
    public double z;
}
