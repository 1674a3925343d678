/*
 * Holds a fixed-size grid of bits, with each row packed into rowSize ints, 32 columns per int,
 * lowest bit first. Cell (x, y) lives in bits[y * rowSize + x / 32] at bit x & 31, which is the
 * layout toString reads. clone, equals and hashCode all work from the three dimensions and the
 * whole word array.
 */
package app.bits;

import java.util.Arrays;

public final class BitMatrix implements Cloneable {

    public final int[] bits;

    public final int width;

    public final int height;

    public final int rowSize;

    public BitMatrix(int width, int height) {
        if (width < 1 || height < 1) {
            throw new IllegalArgumentException("Both dimensions must be greater than 0");
        }
        this.width = width;
        this.height = height;
        // Rounds the width up to whole ints: width 40 gives rowSize 2, so each row spans 64 bits
        // with 24 unused.
        this.rowSize = (width + 31) / 32;
        bits = new int[rowSize * height];
    }

    /**
     * Takes the values as given with no checks, so bits needs at least rowSize * height entries
     * for toString to reach every cell.
     */
    public BitMatrix(int width, int height, int rowSize, int[] bits) {
        this.width = width;
        this.height = height;
        this.rowSize = rowSize;
        this.bits = bits;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder((width + 1) * height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Each cell prints as two characters, "X " when set and two spaces when clear, and
                // each row ends with a newline.
                result.append(((bits[y * rowSize + x / 32] >>> (x & 0x1f)) & 1) != 0 ? "X " : "  ");
            }
            result.append("\n");
        }
        return result.toString();
    }

    @Override
    public final Object clone() {
        return new BitMatrix(width, height, rowSize, bits.clone());
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitMatrix)) {
            return false;
        }
        BitMatrix other = (BitMatrix) o;
        return width == other.width && height == other.height && rowSize == other.rowSize
                && Arrays.equals(bits, other.bits);
    }

    @Override
    public final int hashCode() {
        int hash = width;
        hash = 31 * hash + width;
        hash = 31 * hash + height;
        hash = 31 * hash + rowSize;
        return 31 * hash + Arrays.hashCode(bits);
    }
}
