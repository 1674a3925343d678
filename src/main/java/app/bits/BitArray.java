/*
 * Stores a growing sequence of bits packed into an int array, 32 bits to a word, lowest bit first.
 * Bits are added by appending: appendBits passes its value one bit at a time to appendBit. Both
 * methods call ensureCapacity before any word is written, so the write always lands inside the
 * array. size counts the bits in use, and the words may hold room for more.
 */
package app.bits;

import java.util.Arrays;

public final class BitArray implements Cloneable {

    /**
     * Bit i sits in word i / 32 at position i & 31, so bit 37 is mask 1 << 5 in bits[1].
     */
    public int[] bits;

    /**
     * Number of bits in use, which may be less than bits.length * 32; the append position,
     * toString and equals all go by it.
     */
    public int size;

    /**
     * Grows only when size exceeds the current capacity of bits.length * 32, and then to exactly
     * (size + 31) / 32 words. For example, size 33 with one word gives 2 words. Old words are
     * copied across and the new ones start at zero.
     */
    public final void ensureCapacity(int size) {
        if (size > bits.length << 5) {
            int[] newBits = new int[(size + 31) / 32];
            System.arraycopy(bits, 0, newBits, 0, bits.length);
            bits = newBits;
        }
    }

    public BitArray() {
        this.size = 0;
        this.bits = new int[1];
    }

    public BitArray(int[] bits, int size) {
        this.bits = bits;
        this.size = size;
    }

    public final boolean getBit(int i) {
        return (bits[i / 32] & 1 << (i & 0x1F)) != 0;
    }

    public final void appendBit(boolean bit) {
        ensureCapacity(size + 1);
        if (bit) {
            // Only a true bit is written, and a false bit relies on that position already being
            // zero.
            bits[size / 32] |= 1 << (size & 0x1F);
        }
        size++;
    }

    /**
     * Appends the low numBits bits of value, most significant first, so appendBits(5, 3) appends
     * true, false, true. A count of 0 appends nothing, and a count outside 0..32 throws.
     */
    public final void appendBits(int value, int numBits) {
        if (numBits < 0 || numBits > 32) {
            throw new IllegalArgumentException("Num bits must be between 0 and 32");
        }
        ensureCapacity(size + numBits);
        for (int numBitsLeft = numBits; numBitsLeft > 0; numBitsLeft--) {
            appendBit(((value >> (numBitsLeft - 1)) & 0x01) == 1);
        }
    }

    @Override
    public final Object clone() {
        return new BitArray(bits.clone(), size);
    }

    /**
     * Equal only when size and the whole word arrays match, so the same bits held in arrays of
     * different length compare unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof BitArray)) {
            return false;
        }
        BitArray other = (BitArray) o;
        return size == other.size && Arrays.equals(bits, other.bits);
    }

    @Override
    public final int hashCode() {
        return 31 * size + Arrays.hashCode(bits);
    }

    @Override
    public final String toString() {
        // A space goes before every group of eight bits, the first included. Ten bits give a
        // space, eight marks, a space and two marks.
        StringBuilder result = new StringBuilder(size + (size / 8) + 1);
        for (int i = 0; i < size; i++) {
            if ((i & 0x07) == 0) {
                result.append(' ');
            }
            result.append(getBit(i) ? 'X' : '.');
        }
        return result.toString();
    }

}
