package loadlistener;

/**
 * Told when a queued image load has delivered its bitmap to the view.
 */
public interface ImageLoadListener {
    void onLoaded();
}
