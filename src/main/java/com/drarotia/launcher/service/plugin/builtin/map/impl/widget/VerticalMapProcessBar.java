/*
 * Draws a vertical progress bar centred in the view: a rounded background track, a filled part
 * that grows downward from the top, and an arrow icon centred on the end of the fill. Sizes and
 * colours are fixed in the constructor from dp values and resources, while max and progress are
 * public fields read on each draw. onMeasure sizes the view exactly to hold the track plus room
 * for the arrow.
 */
package com.drarotia.launcher.service.plugin.builtin.map.impl.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.ui2.DisplayUtilsKt;

import androidx.core.content.ContextCompat;

import com.drarotia.launcher.beta.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class VerticalMapProcessBar extends View {
    public final Drawable arrow;
    public final float arrowSize;
    public final float barLength;
    public final float barWidth;
    public final int backgroundColor;
    public final float cornerRadius;
    public final float[] cornerRadii;
    public final int progressColor;
    public final RectF rect;
    public final Paint paint = new Paint();
    /**
     * Nothing is drawn while max is zero or negative, which also keeps the division in onDraw away
     * from zero.
     */
    public int max;
    public int progress;
    public final Path path = new Path();

    public VerticalMapProcessBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.rect = new RectF();
        this.barWidth = DisplayUtilsKt.dpToPx(context, 6);
        this.barLength = DisplayUtilsKt.dpToPx(context, 204);
        this.backgroundColor = ContextCompat.getColor(context, R.color.SF_Color10);
        this.progressColor = ContextCompat.getColor(context, R.color.SF_Color12);
        this.arrowSize = DisplayUtilsKt.dpToPx(context, 18);
        this.arrow = AppCompatResources.getDrawable(context, R.drawable.icon_map_process_arrow);
        float divisor = 2;
        // Half the 6dp width, so the track ends are full semicircles.
        float radius = this.barWidth / divisor;
        this.cornerRadius = radius;
        // Only the top corners of the filled part are rounded
        this.cornerRadii = new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f};
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.max <= 0) {
            return;
        }
        canvas.save();
        // Track rectangle of barWidth by barLength centred on the view's middle.
        this.rect.set((getWidth() - this.barWidth) / 2.0f, (getHeight() - this.barLength) / 2.0f, (getWidth() + this.barWidth) / 2.0f, (getHeight() + this.barLength) / 2.0f);
        this.paint.setColor(this.backgroundColor);
        RectF rectF = this.rect;
        float radius = this.cornerRadius;
        canvas.drawRoundRect(rectF, radius, radius, this.paint);
        int progress = this.progress;
        if (progress > 0) {
            // Fill length in pixels; for example progress 25 of max 100 gives a quarter of
            // barLength, measured down from the top of the track.
            float offset = (progress * this.barLength) / this.max;
            this.rect.set((getWidth() - this.barWidth) / 2.0f, (getHeight() - this.barLength) / 2.0f, (getWidth() + this.barWidth) / 2.0f, ((getHeight() - this.barLength) / 2.0f) + offset);
            this.paint.setColor(this.progressColor);
            this.path.reset();
            this.path.addRoundRect(this.rect, this.cornerRadii, Path.Direction.CW);
            canvas.drawPath(this.path, this.paint);
            Drawable drawable = this.arrow;
            if (drawable != null) {
                // The arrow is arrowSize square, centred horizontally and vertically on the fill's
                // lower edge.
                drawable.setBounds((int) ((getWidth() - this.arrowSize) / 2.0f), (int) ((((getHeight() - this.barLength) / 2.0f) + offset) - (this.arrowSize / 2.0f)), (int) ((getWidth() + this.arrowSize) / 2.0f), (int) ((((getHeight() - this.barLength) / 2.0f) + offset) + (this.arrowSize / 2.0f)));
                drawable.draw(canvas);
            }
        }
        canvas.restore();
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1073741824 is MeasureSpec.EXACTLY, so the parent's specs are ignored: width is arrowSize
        // and height is barLength plus arrowSize, leaving half an arrow of room above and below
        // the centred track so the arrow fits at either end.
        super.onMeasure(View.MeasureSpec.makeMeasureSpec((int) this.arrowSize, 1073741824), View.MeasureSpec.makeMeasureSpec(((int) this.arrowSize) + ((int) this.barLength), 1073741824));
    }
}
