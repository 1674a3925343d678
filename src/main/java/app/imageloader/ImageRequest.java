/*
 * Holds one view's load parameters, copied from the ImageTag on the view when the request is
 * built, and shows the finished bitmap. BitmapLoader reads the url, size, placeholder id and
 * fromFile from it. showBitmap draws the bitmap through Glide with a center crop and 16 dp rounded
 * corners. It then resizes and restyles the optional mask view.
 */
package app.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.drarotia.launcher.App;
import com.drarotia.launcher.beta.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui2.DisplayUtilsKt;

import imagetag.ImageTag;

public final class ImageRequest {
    public final ImageView imageView;
    public ImageView maskView;
    public BitmapLoader loader;
    public String url;
    public int width;
    public int height;
    public int resourceId;
    public int placeholderId;
    public boolean fromFile;

    public ImageRequest(ImageView imageView2, BitmapLoader bitmapLoader) {
        this.imageView = imageView2;
        this.loader = bitmapLoader;
        ImageTag imageTag = (ImageTag) imageView2.getTag();
        // Without a tag, the fields keep their defaults: a null url, zero sizes and fromFile
        // false, so BitmapLoader takes the resource branch.
        if (imageTag != null) {
            this.url = imageTag.url;
            this.width = imageTag.width;
            this.height = imageTag.height;
            this.placeholderId = imageTag.placeholderId;
            this.resourceId = imageTag.resourceId;
            int i = imageTag.height;
            // A zero height falls back to the width; for example, a tag with width 80 and height 0
            // gives an 80x80 target.
            if (i == 0) {
                i = imageTag.width;
            }
            this.height = i;
            this.fromFile = imageTag.fromFile;
            this.maskView = imageTag.maskView;
        }
    }

    public final void showBitmap(Bitmap bitmap) {
        ImageView imageView2 = this.imageView;
        Intrinsics.checkNotNullParameter(imageView2, "<this>");
        Context context = imageView2.getContext();
        if (context != null) {
            boolean destroyed = false;
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // The Glide load is skipped while the hosting Activity is destroyed or finishing;
                // contexts that are not Activities always load.
                if (activity.isDestroyed() || activity.isFinishing()) {
                    destroyed = true;
                }
            }
            if (!destroyed) {
                RequestBuilder<Drawable> load = Glide.with(context).load(bitmap);
                Transformation[] transformationArr = {new CenterCrop(), new RoundedCorners(DisplayUtilsKt.dpToPx(context, 16))};
                RequestBuilder<Drawable> transform = (RequestBuilder<Drawable>) load.transform(transformationArr);
                Intrinsics.checkNotNullExpressionValue(transform, "it");
                transform.into(imageView2);
            }
        }
        // The mask is resized even when the load above was skipped.
        View view = this.maskView;
        if (view != null) {
            // The mask's layout params must be MarginLayoutParams; it is set to 128 dp square,
            // measured with the application context.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            marginLayoutParams.height = DisplayUtilsKt.dpToPx(App.app, 128);
            marginLayoutParams.width = DisplayUtilsKt.dpToPx(App.app, 128);
            this.maskView.setLayoutParams(marginLayoutParams);
            this.maskView.setBackgroundResource(R.drawable.image_mask);
        }
    }
}
