/*
 * Loads images into ImageViews with Glide from a URL, a drawable or a resource id, optionally
 * rounding corners by a dp radius, adding a thumbnail and letting a callback adjust the request.
 * Each loader returns early when the view has no context or its Activity is finishing or
 * destroyed, so no load starts for a dead screen. The WithDefaults and Rounded variants take a
 * bitmask whose set bits replace arguments with defaults before loading.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import kotlin.jvm.functions.Function1;

public final class ImageLoader {

    // defaultsMask 中某一位为 1 时，对应参数取默认值
    public static void loadImageWithDefaults(ImageView imageView, String url, int roundRadius, String thumbnailUrl, Function1 clickCallback, int defaultsMask) {
        // Bit 1 clears the URL, 2 zeroes the radius, 4 drops the thumbnail and 8 drops the
        // callback. Example: mask 6 keeps the URL and callback but loads with no rounding and no
        // thumbnail.
        loadImage(imageView, (defaultsMask & 1) != 0 ? null : url, (defaultsMask & 2) != 0 ? 0 : roundRadius, (defaultsMask & 4) != 0 ? null : thumbnailUrl, (defaultsMask & 8) != 0 ? null : clickCallback);
    }

    public static void loadDrawableRounded(ImageView imageView, Drawable drawable, int roundRadius, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            drawable = null;
        }
        int radius = (defaultsMask & 2) != 0 ? 0 : roundRadius;
        Context context = imageView.getContext();
        if (context == null) {
            return;
        }
        // A finishing or destroyed Activity gets no request, since Glide.with would be called on a
        // dead Activity.
        if ((context instanceof Activity) && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return;
        }
        RequestBuilder<Drawable> requestBuilder = Glide.with(context).load(drawable).centerCrop();
        // A radius of 0 or less keeps plain centerCrop. A positive radius is converted from dp to
        // pixels and applied after a center crop, so the corners round the cropped image.
        if (radius > 0) {
            requestBuilder = requestBuilder.transform(new CenterCrop(), new RoundedCorners(DisplayUtilsKt.dpToPx(context, radius)));
        }
        requestBuilder.into(imageView);
    }

    public static void loadResourceRounded(ImageView imageView, Integer resId, int roundRadius, Function1 clickCallback, int defaultsMask) {
        if ((defaultsMask & 1) != 0) {
            resId = null;
        }
        int radius = (defaultsMask & 2) != 0 ? 0 : roundRadius;
        // In this variant bit 4, not 8, drops the callback, because there is no thumbnail
        // argument.
        if ((defaultsMask & 4) != 0) {
            clickCallback = null;
        }
        Context context = imageView.getContext();
        if (context == null) {
            return;
        }
        if ((context instanceof Activity) && (((Activity) context).isDestroyed() || ((Activity) context).isFinishing())) {
            return;
        }
        Object requestBuilder = Glide.with(context).load(resId).centerCrop();
        if (radius > 0) {
            requestBuilder = ((RequestBuilder) requestBuilder).transform(new CenterCrop(), new RoundedCorners(DisplayUtilsKt.dpToPx(context, radius)));
        }
        if (clickCallback != null) {
            // The callback receives the built request and returns the one that is actually loaded.
            requestBuilder = clickCallback.invoke(requestBuilder);
        }
        ((RequestBuilder) requestBuilder).into(imageView);
    }

    public static void loadImage(ImageView imageView, String url, int roundRadius, String thumbnailUrl, Function1<? super RequestBuilder<?>, ? extends RequestBuilder<?>> clickCallback) {
        Context context = imageView.getContext();
        if (context == null) {
            return;
        }
        // Loading goes ahead when the context is not an Activity, or when it is one that is
        // neither destroyed nor finishing.
        if (!(context instanceof Activity) || !((Activity) context).isDestroyed() && !((Activity) context).isFinishing()) {
            RequestBuilder requestBuilder = Glide.with(context).load(url);
            if (roundRadius > 0) {
                RoundedCorners roundedCorners = new RoundedCorners(DisplayUtilsKt.dpToPx(context, roundRadius));
                requestBuilder = (RequestBuilder) requestBuilder.transform(new CenterCrop(), roundedCorners);
            }
            // A null or empty thumbnail URL skips the thumbnail; otherwise it gets the same crop
            // and rounding, so the preview matches the final image.
            if (thumbnailUrl != null && thumbnailUrl.length() != 0) {
                RequestBuilder thumbnailBuilder = (RequestBuilder) Glide.with(context).load(thumbnailUrl).centerCrop();
                if (roundRadius > 0) {
                    thumbnailBuilder = (RequestBuilder) thumbnailBuilder.transform(new CenterCrop(), new RoundedCorners(DisplayUtilsKt.dpToPx(context, roundRadius)));
                }
                requestBuilder = requestBuilder.thumbnail(thumbnailBuilder);
            }
            if (clickCallback != null) {
                // The callback runs last, so it sees the request with all transforms and the
                // thumbnail already applied.
                requestBuilder = (RequestBuilder) clickCallback.invoke((RequestBuilder<?>) requestBuilder);
            }
            requestBuilder.into(imageView);
        }
    }

    public static final void applyTintFromColorRes(ImageView imageView, int color) {
        // Color 0 clears the tint. From API 23 the resource is resolved as a full ColorStateList
        // with its states, while below that only its default color is wrapped.
        ImageViewCompat.setImageTintList(imageView, color == 0 ? null : Build.VERSION.SDK_INT >= 23 ? imageView.getContext().getColorStateList(color) : ColorStateList.valueOf(ContextCompat.getColor(imageView.getContext(), color)));
    }
}
