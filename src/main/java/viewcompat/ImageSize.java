package viewcompat;

/**
 * Target size in pixels of the images a list loads.
 */
public final class ImageSize {
    public int width;
    public int height;
}
