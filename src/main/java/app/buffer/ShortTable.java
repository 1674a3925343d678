package app.buffer;

import java.nio.ByteBuffer;

import androidx.emoji2.text.flatbuffer.Utf8;

public class ShortTable {
    public int cursor;
    public ByteBuffer buffer;
    public int offset;
    public int length;

    public ShortTable() {
        // Make sure the shared instance exists before any table is used
        Utf8.getDefault();
    }

    /**
     * index is a byte offset from offset. Two bytes are read, and an index at or past length
     * yields 0.
     */
    public final int readShort(int index) {
        if (index < this.length) {
            return this.buffer.getShort(this.offset + index);
        }
        return 0;
    }
}
