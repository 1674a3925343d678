package app.ui2

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.RequestBuilder

// Kotlin forms of the statics in ViewExtensions and ImageLoader. Sizes and radii are in dp; the
// Java forms stay for Java callers and for Kotlin calls like resolveDimen(dp, view).

fun View.setVisible() = ViewExtensions.setVisible(this)

fun View.setGone() = ViewExtensions.setGone(this)

fun View.setInvisible() = ViewExtensions.setInvisible(this)

/** `8.resolveDimen(view)`: 8dp in pixels. */
fun Int.resolveDimen(view: View): Int = ViewExtensions.resolveDimen(this, view)

/** `resolveDimen(8)` inside a view: 8dp in pixels. */
fun View.resolveDimen(dp: Int): Int = ViewExtensions.resolveDimen(dp, this)

/** `R.color.x.resolveColor(view)`: the color value of a color resource. */
fun Int.resolveColor(view: View): Int = ViewExtensions.resolveColor(this, view)

/** The callback gets the built request and returns the one to load, e.g. `{ transform(CircleCrop()) }`. */
fun ImageView.loadImage(
    url: String?,
    radius: Int = 0,
    thumbnail: String? = null,
    requestBuilder: (RequestBuilder<*>.() -> RequestBuilder<*>)? = null
) = ImageLoader.loadImage(this, url, radius, thumbnail, requestBuilder)

fun ImageView.loadDrawableRounded(drawable: Drawable?, radius: Int = 0) =
    ImageLoader.loadDrawableRounded(this, drawable, radius, 0)

fun ImageView.loadResourceRounded(
    resId: Int?,
    radius: Int = 0,
    requestBuilder: (RequestBuilder<*>.() -> RequestBuilder<*>)? = null
) = ImageLoader.loadResourceRounded(this, resId, radius, requestBuilder, 0)

/** colorRes is a color resource id; 0 clears the tint. */
fun ImageView.applyTintFromColorRes(colorRes: Int) = ImageLoader.applyTintFromColorRes(this, colorRes)
