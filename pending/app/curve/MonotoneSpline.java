/*
 * Interpolates multi-dimensional samples with a piecewise cubic Hermite curve whose knot tangents
 * are limited separately in each dimension. The constructor computes the tangents once from secant
 * slopes. Every evaluation method then scans xs for the interval holding the query and combines
 * that interval's two end values and tangents, through hermite or its derivative. Queries outside
 * the knot range take the end values, or for derivatives the end slopes. xs must be ascending, and
 * the three public arrays are the caller's own, stored without copying.
 */
package app.curve;

public final class MonotoneSpline extends Curve {
    public double[] xs;
    /**
     * Indexed [knot][dimension]; the length of row 0 sets how many dimensions the constructor and
     * fill methods handle.
     */
    public double[][] ys;
    public double[][] tangents;

    public MonotoneSpline(double[] x, double[][] y) {
        // Needs at least two knots, since dy[n - 2] is read; equal neighbouring x values make h
        // zero and the slopes infinite or NaN.
        int n = x.length;
        int dim = y[0].length;
        double[][] dy = new double[n - 1][dim];
        double[][] ms = new double[n][dim];
        for (int i = 0; i < dim; i++) {
            int a = 0;
            while (a < n - 1) {
                int b = a + 1;
                double h = x[b] - x[a];
                dy[a][i] = (y[b][i] - y[a][i]) / h;
                // Interior tangents average the two neighbouring secants, and end tangents copy
                // their single secant, so secants 1 and 3 give a tangent of 2.
                if (a == 0) {
                    ms[a][i] = dy[a][i];
                } else {
                    ms[a][i] = (dy[a - 1][i] + dy[a][i]) * 0.5d;
                }
                a = b;
            }
            ms[n - 1][i] = dy[n - 2][i];
        }

        // Scale down tangents that are too steep so the curve stays monotone between points
        for (int a = 0; a < n - 1; a++) {
            for (int i = 0; i < dim; i++) {
                // A flat segment zeroes both of its end tangents, including one the previous
                // segment may already have limited.
                if (dy[a][i] == 0.0d) {
                    ms[a][i] = 0.0d;
                    ms[a + 1][i] = 0.0d;
                } else {
                    // alpha and beta are the tangents as multiples of the secant; above the limit
                    // both shrink by the factor 3 / tau, so alpha 8 and beta 6 give tau 10 and
                    // become 2.4 and 1.8.
                    double alpha = ms[a][i] / dy[a][i];
                    double beta = ms[a + 1][i] / dy[a][i];
                    double tau = Math.hypot(alpha, beta);
                    if (tau > 9.0d) {
                        tau = 3.0d / tau;
                        ms[a][i] = tau * alpha * dy[a][i];
                        ms[a + 1][i] = tau * beta * dy[a][i];
                    }
                }
            }
        }

        this.xs = x;
        this.ys = y;
        this.tangents = ms;
    }

    @Override
    public final double[] getXs() {
        return xs;
    }

    @Override
    public final double valueAt(double t) {
        int length = xs.length;
        // Reads dimension 0 only; the linear scan below returns at the first knot that exceeds t.
        if (t <= xs[0]) {
            return ys[0][0];
        } else if (t >= xs[length - 1]) {
            return ys[length - 1][0];
        } else {
            for (int i = 0; i < length - 1; i++) {
                if (t == xs[i]) {
                    return ys[i][0];
                }

                if (t < xs[i + 1]) {
                    double s = xs[i + 1] - xs[i];
                    double x = (t - xs[i]) / s;
                    double c1 = ys[i][0];
                    double c2 = ys[i + 1][0];
                    double v1 = tangents[i][0];
                    double v2 = tangents[i + 1][0];
                    return hermite(s, x, c1, c2, v1, v2);
                }
            }
            return 0.0;
        }
    }

    @Override
    public final void fillFloats(double s, float[] out) {
        int n = xs.length;
        int m = ys[0].length;
        if (s <= xs[0]) {
            for (int i = 0; i < m; ++i) {
                out[i] = (float) ys[0][i];
            }
        } else if (s >= xs[n - 1]) {
            for (int i = 0; i < m; ++i) {
                out[i] = (float) ys[n - 1][i];
            }
        } else {
            for (int i = 0; i < n - 1; ++i) {
                // On a knot the copy is followed by the interval check below, which also holds and
                // rewrites the same values through hermite at T = 0.
                if (s == xs[i]) {
                    for (int j = 0; j < m; ++j) {
                        out[j] = (float) ys[i][j];
                    }
                }
                if (s < xs[i + 1]) {
                    double d = xs[i + 1] - xs[i];
                    double T = (s - xs[i]) / d;
                    for (int j = 0; j < m; ++j) {
                        double P = ys[i][j];
                        double P1 = ys[i + 1][j];
                        double m1 = tangents[i][j];
                        double m2 = tangents[i + 1][j];
                        out[j] = (float) hermite(d, T, P, P1, m1, m2);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void fillDoubles(double[] ds, double s) {
        int n = xs.length;
        int m = ys[0].length;
        if (s <= xs[0]) {
            for (int i = 0; i < m; ++i) {
                ds[i] = ys[0][i];
            }
        } else if (s >= xs[n - 1]) {
            for (int i = 0; i < m; ++i) {
                ds[i] = ys[n - 1][i];
            }
        } else {
            for (int i = 0; i < n - 1; ++i) {
                if (s == xs[i]) {
                    for (int j = 0; j < m; ++j) {
                        ds[j] = ys[i][j];
                    }
                }
                if (s < xs[i + 1]) {
                    double d = xs[i + 1] - xs[i];
                    double T = (s - xs[i]) / d;
                    for (int j = 0; j < m; ++j) {
                        double P = ys[i][j];
                        double P1 = ys[i + 1][j];
                        double m1 = tangents[i][j];
                        double m2 = tangents[i + 1][j];
                        ds[j] = hermite(d, T, P, P1, m1, m2);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void fillDerivatives(double[] ds, double s) {
        int n = xs.length;
        int m = ys[0].length;
        // Clamping makes queries outside the range report the slope at the nearest end knot, not
        // zero.
        double s1 = s;
        if (s <= xs[0]) {
            s1 = xs[0];
        } else if (s >= xs[n - 1]) {
            s1 = xs[n - 1];
        }
        for (int i = 0; i < n - 1; ++i) {
            // At an interior knot this picks the interval ending there, with T = 1.
            if (!(s1 <= xs[i + 1])) {
                continue;
            }
            double h = xs[i + 1] - xs[i];
            double T = (s1 - xs[i]) / h;
            for (int j = 0; j < m; ++j) {
                double y0 = ys[i][j];
                double y1 = ys[i + 1][j];
                double v0 = tangents[i][j];
                double v1 = tangents[i + 1][j];
                double tt = T * T;
                double t6 = T * 6.0;
                double h3 = 3.0 * h;

                // Derivative of hermite's polynomial in T, divided by h to give a slope per unit
                // x; T = 0 yields v0 and T = 1 yields v1.
                ds[j] = (v0 * h + (h3 * v0 * tt
                        + (h3 * v1 * tt + (6.0 * tt * y0 + (y1 * t6 + -6.0 * tt * y1) - t6 * y0))
                        - 2.0 * h * v1 * T - 4.0 * h * v0 * T)) / h;
            }
            break;
        }
    }

    /**
     * Cubic Hermite on t in [0, 1] with tangents scaled by the interval width h: y0(2t^3 - 3t^2 +
     * 1) + h v0(t^3 - 2t^2 + t) + y1(3t^2 - 2t^3) + h v1(t^3 - t^2), so t = 0 gives y0 and t = 1
     * gives y1.
     */
    public static double hermite(double h, double t, double y0, double y1, double v0, double v1) {
        double t2 = t * t;
        double t3 = t2 * t;
        double t2x3 = 3.0 * t2;
        double hv1 = h * v1;
        double hv0 = h * v0;
        return hv0 * t
                + (t3 * hv0
                + (hv1 * t3
                + (t3 * 2.0 * y0 + (t2x3 * y1 + -2.0 * t3 * y1) - t2x3 * y0 + y0))
                - hv1 * t2
                - 2.0 * h * v0 * t2);
    }
}
