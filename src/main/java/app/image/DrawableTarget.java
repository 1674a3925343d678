/*
 * Glide target that hands the loaded resource to a Kotlin function as a Drawable; nothing is done
 * when the load is cleared.
 */
package app.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawableTarget extends CustomTarget {
    public final Function1<Drawable, Unit> onReady;

    public DrawableTarget(Function1<? super Drawable, Unit> onReady) {
        this.onReady = (Function1<Drawable, Unit>) onReady;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        // The request must load a Drawable; any other resource type fails this cast.
        Drawable drawable = (Drawable) obj;
        this.onReady.invoke(drawable);
    }
}
