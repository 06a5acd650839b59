package app.ads;

public final class Matrix3 {
    public double[] values = new double[9];

    public static void multiplyInto(Matrix3 a, Matrix3 b, Matrix3 result) {
        result.set(a.values[0] * b.values[0] + a.values[1] * b.values[3] + a.values[2] * b.values[6],
                a.values[0] * b.values[1] + a.values[1] * b.values[4] + a.values[2] * b.values[7],
                a.values[0] * b.values[2] + a.values[1] * b.values[5] + a.values[2] * b.values[8],
                a.values[3] * b.values[0] + a.values[4] * b.values[3] + a.values[5] * b.values[6],
                a.values[3] * b.values[1] + a.values[4] * b.values[4] + a.values[5] * b.values[7],
                a.values[3] * b.values[2] + a.values[4] * b.values[5] + a.values[5] * b.values[8],
                a.values[6] * b.values[0] + a.values[7] * b.values[3] + a.values[8] * b.values[6],
                a.values[6] * b.values[1] + a.values[7] * b.values[4] + a.values[8] * b.values[7],
                a.values[6] * b.values[2] + a.values[7] * b.values[5] + a.values[8] * b.values[8]);
    }

    public static void multiplyVector(Matrix3 multiplierMatrix, Vector3 inVector,
                                      Vector3 resultVector) {
        double x = inVector.x;
        double y = inVector.y;
        double z = inVector.z;
        double newX = multiplierMatrix.values[0] * x + multiplierMatrix.values[1] * y + multiplierMatrix.values[2] * z;
        double newY = multiplierMatrix.values[3] * x + multiplierMatrix.values[4] * y + multiplierMatrix.values[5] * z;
        double newZ = multiplierMatrix.values[6] * x + multiplierMatrix.values[7] * y + multiplierMatrix.values[8] * z;
        resultVector.x = newX;
        resultVector.y = newY;
        resultVector.z = newZ;
    }

    public final void setZero() {
        this.values[0] = 0.0D;
        this.values[1] = 0.0D;
        this.values[2] = 0.0D;
        this.values[3] = 0.0D;
        this.values[4] = 0.0D;
        this.values[5] = 0.0D;
        this.values[6] = 0.0D;
        this.values[7] = 0.0D;
        this.values[8] = 0.0D;
    }

    public final void setScale(double scale) {
        this.values[0] = scale;
        this.values[4] = scale;
        this.values[8] = scale;
    }

    public final void set(double m00, double m01, double m02, double m10, double m11, double m12,
                          double m20, double m21, double m22) {
        this.values[0] = m00;
        this.values[1] = m01;
        this.values[2] = m02;
        this.values[3] = m10;
        this.values[4] = m11;
        this.values[5] = m12;
        this.values[6] = m20;
        this.values[7] = m21;
        this.values[8] = m22;
    }

    public final void setElement(int row, int col, double value) {
        this.values[row * 3 + col] = value;
    }

    public final void setColumn(int column, Vector3 column1) {
        this.values[column + 0] = column1.x;
        this.values[column + 3] = column1.y;
        this.values[column + 6] = column1.z;
    }

    public final void copyFrom(Matrix3 other) {
        this.values[0] = other.values[0];
        this.values[1] = other.values[1];
        this.values[2] = other.values[2];
        this.values[3] = other.values[3];
        this.values[4] = other.values[4];
        this.values[5] = other.values[5];
        this.values[6] = other.values[6];
        this.values[7] = other.values[7];
        this.values[8] = other.values[8];
    }

    public final void setIdentity() {
        this.values[0] = 1.0D;
        this.values[1] = 0.0D;
        this.values[2] = 0.0D;
        this.values[3] = 0.0D;
        this.values[4] = 1.0D;
        this.values[5] = 0.0D;
        this.values[6] = 0.0D;
        this.values[7] = 0.0D;
        this.values[8] = 1.0D;
    }

    public final void transposeInto(Matrix3 transposedMatrix) {
        double m10 = this.values[1];
        double m20 = this.values[2];
        double m21 = this.values[5];
        transposedMatrix.values[0] = this.values[0];
        transposedMatrix.values[1] = this.values[3];
        transposedMatrix.values[2] = this.values[6];
        transposedMatrix.values[3] = m10;
        transposedMatrix.values[4] = this.values[4];
        transposedMatrix.values[5] = this.values[7];
        transposedMatrix.values[6] = m20;
        transposedMatrix.values[7] = m21;
        transposedMatrix.values[8] = this.values[8];
    }

    public final void transpose() {
        double ytmp;
        double xtmp;
        xtmp = this.values[1];
        ytmp = this.values[3];
        values[1] = ytmp;
        values[3] = xtmp;

        xtmp = this.values[2];
        ytmp = this.values[6];
        values[2] = ytmp;
        values[6] = xtmp;

        xtmp = this.values[5];
        ytmp = this.values[7];
        values[5] = ytmp;
        values[7] = xtmp;
    }

    public final double getElement(int row, int col) {
        return this.values[row * 3 + col];
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("{ ");
        for (int i = 0; i < 9; i++) {
            sb.append(Double.toString(values[i]));
            if (i < 8) {
                sb.append(", ");
            }
        }
        sb.append(" }");
        return sb.toString();
    }
}
