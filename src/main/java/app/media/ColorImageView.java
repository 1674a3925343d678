/*
 * An image view that retints itself when its selected state changes. setSelected first updates the
 * state in the superclass, then passes selectColor or unselectColor to ImageLoader. Both colors
 * stay 0 until their setters run, and changing a color does not retint the image until the next
 * setSelected call.
 */
package app.media;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

import app.ui2.ImageLoader;

public final class ColorImageView extends AppCompatImageView {

    public int selectColor;
    public int unselectColor;

    public ColorImageView(Context context) {
        super(context, null);
    }

    public final int getSelectColor() {
        return this.selectColor;
    }

    public final int getUnSelectColor() {
        return this.unselectColor;
    }

    public final void setSelectColor(int color) {
        this.selectColor = color;
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Selected uses selectColor; unselected uses unselectColor.
        if (selected) {
            ImageLoader.applyTintFromColorRes(this, this.selectColor);
        } else {
            ImageLoader.applyTintFromColorRes(this, this.unselectColor);
        }
    }

    public final void setUnSelectColor(int color) {
        this.unselectColor = color;
    }
}
