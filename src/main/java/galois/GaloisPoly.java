/*
 * Polynomials over a GaloisField, with coefficients stored highest degree first. The constructor
 * strips leading zeros, so coefficients[0] is nonzero unless the polynomial is exactly {0}. isZero
 * and the degree arithmetic in toString rely on that. Addition and subtraction are the same XOR,
 * because the fields here have characteristic 2.
 */
package galois;

public final class GaloisPoly {
    public final int[] coefficients;
    public final GaloisField field;

    /**
     * Scales every coefficient and appends degree zero entries at the low end, which multiplies by
     * x^degree. For example, {3,1} with degree 2 and coefficient 1 gives {3,1,0,0}.
     */
    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        // A zero factor returns the field's shared zero rather than a new array.
        if (coefficient == 0) {
            return field.zero;
        }
        int length = coefficients.length;
        int[] product = new int[degree + length];
        for (int k = 0; k < length; k++) {
            product[k] = field.multiply(coefficients[k], coefficient);
        }
        return new GaloisPoly(field, product);
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder((coefficients.length - 1) * 8);
        int degree = coefficients.length;
        // degree counts down from the highest power, and length-1-degree maps it back to its array
        // index, so terms print highest first.
        while (--degree >= 0) {
            int coefficient = coefficients[coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else {
                    if (result.length() > 0) {
                        result.append(" + ");
                    }
                }
                // A coefficient of 1 is left out before an x term, but a constant term always
                // prints. Values print as powers of alpha via logTable; in GF(256), 2 prints as a.
                if (degree == 0 || coefficient != 1) {
                    field.getClass();
                    if (coefficient == 0) {
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }
        return result.toString();
    }

    /**
     * Rejects an empty array. Leading zeros are dropped, so {0,0,5,1} becomes {5,1}, and an
     * all-zero array collapses to {0}. When nothing is stripped, the caller's array is stored as
     * is, so later writes to it change this polynomial.
     */
    public GaloisPoly(GaloisField field, int[] coefficients) {
        if (coefficients.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = field;
        int coefficientsLength = coefficients.length;
        if (coefficientsLength > 1 && coefficients[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0) {
                firstNonZero++;
            }
            if (firstNonZero == coefficientsLength) {
                this.coefficients = new int[]{0};
            } else {
                this.coefficients = new int[coefficientsLength - firstNonZero];
                System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
        } else {
            this.coefficients = coefficients;
        }
    }

    /**
     * Aligns both arrays at their low-degree end. The longer array's extra leading terms are
     * copied, and the overlap is XORed; {1,2,3} with {4,5} gives {1,6,6}.
     */
    public final GaloisPoly addOrSubtract(GaloisPoly other) {
        if (!field.equals(other.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (isZero()) {
            return other;
        } else if (other.isZero()) {
            return this;
        } else {
            int[] smallerCoefficients = this.coefficients;
            int[] largerCoefficients = other.coefficients;
            if (smallerCoefficients.length > largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }
            int[] sumDiff = new int[largerCoefficients.length];
            int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
            System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
            for (int i = lengthDiff; i < largerCoefficients.length; i++) {
                sumDiff[i] = smallerCoefficients[i - lengthDiff] ^ largerCoefficients[i];
            }

            // The constructor renormalizes in case the leading terms cancel, so {1,2} plus {1,3}
            // yields {1}.
            return new GaloisPoly(field, sumDiff);
        }
    }

    /**
     * Checking one entry is enough only because the constructor guarantees a nonzero leading
     * coefficient for every nonzero polynomial.
     */
    public final boolean isZero() {
        return coefficients[0] == 0;
    }
}
