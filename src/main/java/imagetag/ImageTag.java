package imagetag;

import android.widget.ImageView;

import java.lang.ref.Reference;

/**
 * Settings of one image load, kept in the ImageView's tag. ImageRequest copies them when a load
 * starts; requestRef holds the load now queued for the view, so a stale result is not shown.
 */
public final class ImageTag {
    public String url;
    public int resourceId;
    public int placeholderId;
    public int width;
    public int height;
    public boolean fromFile;
    public ImageView maskView;
    public Reference requestRef;

    public ImageTag(String url, int resourceId, int placeholderId, int width, int height) {
        this.url = url;
        this.resourceId = resourceId;
        this.placeholderId = placeholderId;
        this.width = width;
        this.height = height;
    }
}
