package core;

/**
 * Something that carries an int type and may hold resources to release (MediaFileResolver).
 */
public interface Typed {
    int getType();

    void release();
}
