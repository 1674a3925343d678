/*
 * Stores a width-by-height grid of bytes in row-major arrays indexed as data[y][x], while get, set
 * and setBit take x before y. toString renders each row as one line of text for inspection.
 */
package grid;

public final class ByteGrid {
    public final byte[][] data;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        // Rows come first, so data.length equals height and each row holds width bytes; an x or y
        // out of range throws ArrayIndexOutOfBoundsException on access.
        this.data = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(int x, int y) {
        return this.data[y][x];
    }

    public void set(int x, int y, int value) {
        // The int is narrowed to a byte, keeping only its low 8 bits, e.g. 257 is stored as 1.
        this.data[y][x] = (byte) value;
    }

    public void setBit(int x, int y, boolean on) {
        this.data[y][x] = (byte) (on ? 1 : 0);
    }

    public String toString() {
        String str;
        // Capacity covers two characters per cell plus 2, not one newline per row, so the builder
        // may still grow.
        StringBuilder stringBuilder = new StringBuilder(((this.width * 2) * this.height) + 2);
        for (int row = 0; row < this.height; row++) {
            byte[] cells = this.data[row];

            for (int col = 0; col < this.width; col++) {
                // Cells holding 0 or 1 print as " 0" or " 1"; any other value, e.g. 5, prints as
                // two spaces.
                switch (cells[col]) {
                    case 0:
                        str = " 0";
                        break;
                    case 1:
                        str = " 1";
                        break;
                    default:
                        str = "  ";
                }

                stringBuilder.append(str);
            }

            stringBuilder.append('\n');
        }

        return stringBuilder.toString();
    }
}
