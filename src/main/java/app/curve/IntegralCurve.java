/*
 * Stores a piecewise-linear function as sorted (position, period) samples and evaluates its
 * running integral. insert keeps the samples sorted and rebuilds the trapezoid sums in cumulative.
 * integrate clamps x to [0, 1], then adds the exact area of the linear segment up to x to the
 * cumulative sum at that segment's start.
 */
package app.curve;

import java.util.Arrays;

public final class IntegralCurve {
    public double[] cumulative;
    public int size;
    public float[] periods;
    public double[] positions;

    public IntegralCurve() {
        periods = new float[0];
        positions = new double[0];
    }

    @Override
    public final String toString() {
        return "pos =" + Arrays.toString(positions) + " period=" + Arrays.toString(periods);
    }

    /**
     * Keeps positions sorted, and a duplicate position goes next to the existing one. cumulative
     * is rebuilt on every insert: the area under the periods up to each position.
     */
    public final void insert(double position, float period) {
        int length = periods.length + 1;
        int index = Arrays.binarySearch(positions, position);
        if (index < 0) {
            index = -1 - index;
        }

        positions = Arrays.copyOf(positions, length);
        periods = Arrays.copyOf(periods, length);
        cumulative = new double[length];
        System.arraycopy(positions, index, positions, index + 1, length - index - 1);
        System.arraycopy(periods, index, periods, index + 1, length - index - 1);
        positions[index] = position;
        periods[index] = period;
        for (int i = 1; i < length; i++) {
            // Trapezoid area per segment: positions 0 and 1 with periods 0 and 2 give
            // cumulative[1] = 1 * (0 + 2) / 2 = 1.
            cumulative[i] = cumulative[i - 1] + (positions[i] - positions[i - 1]) * (periods[i - 1] + periods[i]) / 2.0d;
        }
    }

    public final double integrate(double x) {
        if (x < 0.0d) {
            x = 0.0d;
        } else if (x > 1.0d) {
            x = 1.0d;
        }

        int index = Arrays.binarySearch(positions, x);
        double value = 0.0d;

        // An exact hit on any sample after the first returns 1.0, and a hit on the first returns
        // 0.
        if (index > 0) {
            value = 1.0d;
        } else if (index != 0) {
            index = -index - 1;
            float p = periods[index];
            float prev = periods[index - 1];
            double pos2 = positions[index];
            double pos1 = positions[index - 1];
            double slope = (p - prev) / (pos2 - pos1);

            // Integral of the line prev + slope (u - pos1) from pos1 to x. With positions 0 and 1,
            // periods 0 and 2, and x = 0.5: slope is 2, so the result is 0.25 * 2 / 2 + 0 + 0 =
            // 0.25.
            value = (x * x - pos1 * pos1) * slope / 2.0d + ((x - pos1) * (prev - slope * pos1) + cumulative[index - 1]);
        }

        return value;
    }
}
