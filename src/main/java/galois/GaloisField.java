/*
 * Builds exponent and logarithm tables for GF(size) from a primitive polynomial and uses them for
 * multiplication. The static block constructs six fields, but only the 285/256 one is kept, as
 * QR_CODE_FIELD.
 */
package galois;

public final class GaloisField {
    public final int[] expTable;

    public final int generatorBase;

    public static final GaloisField QR_CODE_FIELD;

    public final int[] logTable;

    public final int primitive;

    public final int size;

    public final GaloisPoly zero;

    static {
        new GaloisField(4201, 4096, 1); // x^12 + x^6 + x^5 + x^3 + 1
        new GaloisField(1033, 1024, 1); // x^10 + x^3 + 1
        new GaloisField(67, 64, 1); // x^6 + x + 1
        new GaloisField(19, 16, 1); // x^4 + x + 1
        QR_CODE_FIELD = new GaloisField(285, 256, 0); // x^8 + x^4 + x^3 + x^2 + 1
        new GaloisField(301, 256, 1); // x^8 + x^5 + x^3 + x^2 + 1
    }

    @Override
    public final String toString() {
        return new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(',')
                .append(size).append(')').toString();
    }

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        // Starts at alpha^0 = 1 and doubles each step. Once the value reaches size, XOR with
        // primitive reduces it; in GF(256) with 285, 128<<1 = 256 becomes (256^285)&255 = 29.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }
        // Zero is never a power, so logTable[0] stays 0.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        zero = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }

    /**
     * Zero has no logarithm, so it is handled first. Otherwise the logs add modulo size-1; in
     * GF(256), 200+100 gives exponent 45.
     */
    public final int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        } else {
            return expTable[(logTable[x] + logTable[y]) % (size - 1)];
        }
    }
}
