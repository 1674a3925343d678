package scroll;

/**
 * A list's vertical scroll offset, saved when the file manager opens a folder and restored when
 * it goes back.
 */
public final class ScrollState {
    public int scrollY;
}
