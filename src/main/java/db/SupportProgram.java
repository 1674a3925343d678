/*
 * Binds blob, double, long, string or null values to indexed parameters; bindDouble takes the
 * value first and the index second.
 */
package db;

import java.io.Closeable;

public interface SupportProgram extends Closeable {
    void bindBlob(int index, byte[] value);
    void bindDouble(double value, int index);
    void bindLong(int index, long value);
    void bindString(int index, String value);
    void bindNull(int index);
}
